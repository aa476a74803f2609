/*
 * Loads and shows a Facebook Audience Network interstitial as a mediation source, relaying
 * display, load, click and error events to the MediationListener. init creates and loads the first
 * ad at once. Later ads come from runnables posted on the activity's mHandler after
 * getReloadTime() milliseconds, which destroy the old InterstitialAd before building a new one. A
 * dismissed ad reloads the same placement, while an error reports the failure and reloads after
 * calling getNextPlcementId.
 */
package com.elrabex.mediation;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.elrabex.util.AppsFlyerReporter;

public class FacebookAds extends Adbase{
	
	
	@Override
	public void init(BricksBallActivity	mact , String appid , String placement , MediationListener listener ){
		super.init(mact,appid,placement,listener);
		 AddPlacementId(placement);
		setAdId(AdId.FACEBOOK_ADS);

    	// This source marks itself as not rewarding, and its listener never sends onAdReward.
    	supportReward = false;
		mReloadtime = 20 * 1000;
    	InitAdInterstitial(false);
		}
	@Override
    protected 	void		InitAdInterstitial(){
	}
	/**
	 * With Next true, getNextPlcementId runs before the ad is created, so the new ad uses the
	 * value getPlacemntId returns after that call.
	 */
	protected 	void		InitAdInterstitial(boolean Next){
		
    	if(Next){
     	getNextPlcementId();
     	}
        ads = new InterstitialAd(mAct, getPlacemntId()); 
        ads.setAdListener( madListener);
        ads.loadAd();
    	Log.e("ymym", "facebook InitAdInterstitial  :  "+ getPlacemntId());

	}
    private 	InterstitialAd ads;
    InterstitialAdListener madListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
     	   if(mListener != null){
     		  mListener.onAdDisplayed(getId(), getPlacemntId());
     	   }

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            loadCurrentAd();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
        	// Needs a placement id of at least five characters, or substring throws. For id
        	// "1234567890" and message "No fill", the event value is "FB_67890_No fill".
        	String error = "FB_" +getPlacemntId().substring(getPlacemntId().length()-5)
					+"_"
        			+adError.getErrorMessage();
	    	AppsFlyerReporter.ReportEvent("video_error",  error);
        	Log.e("ymym", "yyyy error : "  + error);
         	if(mListener != null){
         		mListener.onError(getId(), getPlacemntId());
         	}

            reloaded();
        }

        @Override
        public void onAdLoaded(Ad ad) {
         	if(mListener != null){
         		mListener.onAdLoad(getId(), getPlacemntId());
         	}

        }

        @Override
        public void onAdClicked(Ad ad) {
         	if(mListener != null){
         		mListener.onAdClicked(getId(), getPlacemntId());
         	}

        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
        }
    };
    @Override
    public boolean canShow(String placementId) {
    	// show passes the current placement, so for show only the loaded state decides.
    	return		ads != null && ads.isAdLoaded() && placementId.equals(getPlacemntId());
    }
    
    @Override
    public void show(){
    	if(canShow(getPlacemntId())){
    		ads.show();
    	}
    }
    @Override
    protected 	void		reloaded(){
    	mAct.mHandler.postDelayed(new Runnable() {
            public void run() {
            	
            	if(ads != null){
            		// The old ad is destroyed and the field cleared before a new one is built, so
            		// only one InterstitialAd is held at a time.
            		ads.destroy();
                    ads = null;
            	}
            	
     	    	InitAdInterstitial(true);
            }
        }, getReloadTime() );
	
    }
	protected 	void		loadCurrentAd(){
    	mAct.mHandler.postDelayed(new Runnable() {
            public void run() {

            	if(ads != null){
            		ads.destroy();
                    ads = null;
            	}
            	InitAdInterstitial(false);
            }
        }, getReloadTime() );
	
    }


}
