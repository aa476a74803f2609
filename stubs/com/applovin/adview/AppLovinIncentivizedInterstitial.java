/* Stand-in for the AppLovin SDK: the project's own small replacement, not the vendor's code. */
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;

public class AppLovinIncentivizedInterstitial {

	// Set only by a test: loads then answer no fill (204).
	public static boolean noFill = false;

	private AppLovinAd mAd;

	/**
	 * The zone id and SDK are ignored here, unlike the real SDK, which ties the ad to that zone.
	 */
	public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk){
		return new AppLovinIncentivizedInterstitial();
	}

	public void preload(AppLovinAdLoadListener listener){
		AppLovinAd ad = new AppLovinAd(){};
		new Handler(Looper.getMainLooper()).post(() -> {
			if(noFill){
				listener.failedToReceiveAd(204);
			}else{
				mAd = ad;
				listener.adReceived(ad);
			}
		});
	}

	public void show(Context context, AppLovinAdRewardListener reward, AppLovinAdVideoPlaybackListener playback,
			AppLovinAdDisplayListener display, AppLovinAdClickListener click){
		AppLovinAd ad = mAd;
		if(ad == null){
			return;
		}
		mAd = null;
		new Handler(Looper.getMainLooper()).post(() -> {
			display.adDisplayed(ad);
			playback.videoPlaybackBegan(ad);
			reward.userRewardVerified(ad, new HashMap<String, String>());
			// Always reports a full view here.
			playback.videoPlaybackEnded(ad, 100, true);
			display.adHidden(ad);
		});
	}
}
