/* Stand-in for the IronSource SDK: the project's own small replacement, not the vendor's code. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {

	private static final String TAG = "IronSource";

	// Set only by a test: loads then find no video.
	public static boolean noFill = false;

	private static RewardedVideoListener sRewardedVideoListener;
	private static InterstitialListener sInterstitialListener;
	private static boolean sAvailable = false;

	public static void setRewardedVideoListener(RewardedVideoListener listener){
		sRewardedVideoListener = listener;
	}

	/**
	 * Kept but never called in this stub, so no interstitial callback ever fires; the real SDK
	 * reports interstitial events to it.
	 */
	public static void setInterstitialListener(InterstitialListener listener){
		sInterstitialListener = listener;
	}

	public static void setAdaptersDebug(boolean enabled){
		Log.d(TAG, "setAdaptersDebug " + enabled);
	}

	public static void shouldTrackNetworkState(Context context, boolean track){
		Log.d(TAG, "shouldTrackNetworkState " + track);
	}

	public static void setConsent(boolean consent){
		Log.d(TAG, "setConsent " + consent);
	}

	/**
	 * Here init only logs and reports video availability; the real SDK also connects to its
	 * servers.
	 */
	public static void init(Activity activity, String appKey){
		Log.d(TAG, "init " + appKey);
		load();
	}

	private static void load(){
		boolean available = !noFill;
		post(() -> {
			sAvailable = available;
			sRewardedVideoListener.onRewardedVideoAvailabilityChanged(available);
		});
	}

	public static boolean isRewardedVideoAvailable(){
		return sAvailable;
	}

	public static void showRewardedVideo(String placementName){
		RewardedVideoListener listener = sRewardedVideoListener;
		if(!sAvailable){
			post(() -> listener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ads to show")));
			return;
		}
		sAvailable = false;
		post(() -> {
			listener.onRewardedVideoAdOpened();
			listener.onRewardedVideoAdStarted();
			listener.onRewardedVideoAdEnded();
			listener.onRewardedVideoAdRewarded(new Placement(placementName));
			listener.onRewardedVideoAdClosed();
			listener.onRewardedVideoAvailabilityChanged(false);
		});
		// The SDK loads its next video by itself.
		load();
	}

	private static void post(Runnable callback){
		new Handler(Looper.getMainLooper()).post(callback);
	}
}
