/* Stand-in for the Facebook Audience Network SDK: the project's own small replacement, not the vendor's code. */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends StandInAd<RewardedVideoAdListener> {

	public RewardedVideoAd(Context context, String placementId){
	}

	public void show(){
		if(takeLoaded()){
			post(() -> {
				mListener.onLoggingImpression(this);
				mListener.onRewardedVideoCompleted();
				mListener.onRewardedVideoClosed();
			});
		}
	}
}
