/* Stand-in for the Facebook Audience Network SDK: the project's own small replacement, not the vendor's code. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What InterstitialAd and RewardedVideoAd share here: loading, the loaded state, and callbacks
 * that are posted to the main looper and dropped once the ad is destroyed.
 */
public abstract class StandInAd<L extends AdListener> implements Ad {

	// Set only by a test: loads then answer no fill (1001).
	public static boolean noFill = false;

	private boolean mLoaded = false;
	private boolean mDestroyed = false;

	L mListener;

	public void setAdListener(L listener){
		mListener = listener;
	}

	public void loadAd(){
		post(() -> {
			if(noFill){
				mListener.onError(this, new AdError(1001, "No fill"));
			}else{
				mLoaded = true;
				mListener.onAdLoaded(this);
			}
		});
	}

	public boolean isAdLoaded(){
		return mLoaded;
	}

	// Used up once shown: false until the next load.
	boolean takeLoaded(){
		boolean loaded = mLoaded;
		mLoaded = false;
		return loaded;
	}

	void post(Runnable callback){
		new Handler(Looper.getMainLooper()).post(() -> {
			if(!mDestroyed){
				callback.run();
			}
		});
	}

	public void destroy(){
		mDestroyed = true;
	}
}
