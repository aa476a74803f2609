/* Stand-in for the Unity Ads SDK: the project's own small replacement, not the vendor's code. */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {

	public enum FinishState { ERROR, SKIPPED, COMPLETED }

	public enum UnityAdsError { INITIALIZE_FAILED }

	// Set only by a test: initialize then fails with no fill.
	public static boolean noFill = false;

	// The placement that show() plays.
	private static final String PLACEMENT = "rewardedVideo";

	private static IUnityAdsListener sListener;
	private static boolean sReady = false;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener listener){
		sListener = listener;
		post(() -> {
			if(noFill){
				listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No fill for game " + gameId);
			}else{
				sReady = true;
				listener.onUnityAdsReady(PLACEMENT);
			}
		});
	}

	public static boolean isReady(){
		return sReady;
	}

	public static void show(Activity activity){
		if(!sReady){
			return;
		}
		sReady = false;
		IUnityAdsListener listener = sListener;
		post(() -> {
			listener.onUnityAdsStart(PLACEMENT);
			listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
		});
	}

	private static void post(Runnable callback){
		new Handler(Looper.getMainLooper()).post(callback);
	}
}
