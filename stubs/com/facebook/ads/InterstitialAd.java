/* Stand-in for the Facebook Audience Network SDK: the project's own small replacement, not the vendor's code. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends StandInAd<InterstitialAdListener> {

	public InterstitialAd(Context context, String placementId){
	}

	public void show(){
		if(takeLoaded()){
			post(() -> {
				mListener.onInterstitialDisplayed(this);
				mListener.onLoggingImpression(this);
				mListener.onInterstitialDismissed(this);
			});
		}
	}
}
