/* Stand-in for the Facebook Audience Network SDK: the project's own small replacement, not the vendor's code. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends StandInAd {

	private InterstitialAdListener mListener;

	public InterstitialAd(Context context, String placementId){
	}

	public void setAdListener(InterstitialAdListener listener){
		mListener = listener;
	}

	@Override
	AdListener listener(){
		return mListener;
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
