/*
 * Loads and shows a Facebook Audience Network rewarded video as a mediation source, relaying load,
 * impression, click, reward and error events to the MediationListener. init builds and loads the
 * first ad at once. Reloads are posted to the activity's mHandler after getReloadTime()
 * milliseconds and destroy the old RewardedVideoAd before creating the next. Closing the video
 * reloads the same placement, while an error reports the failure and reloads after
 * getNextPlcementId.
 */
package com.elrabex.mediation;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.elrabex.util.AppsFlyerReporter;

public class FacebookVideoAds extends Adbase{
	
	
	@Override
	public void init(BricksBallActivity	mact , String appid , String placement , MediationListener listener ){
		super.init(mact,appid,placement,listener);
        AddPlacementId(placement);
		setAdId(AdId.FACEBOOKVIDEO_AD);

		// Reload delay in milliseconds, 20 000 for this source.
		mReloadtime = 20 * 1000;
		initAdRewardVideo(false);
		}
	@Override
    protected 	void		InitAdInterstitial(){
	}
	/**
	 * With Next true, getNextPlcementId runs first, so the error path builds the ad from the value
	 * getPlacemntId returns after it.
	 */
	protected 	void		initAdRewardVideo(boolean Next){
    	if(Next){
     	getNextPlcementId();
     	}
        rewardedVideoAd = new RewardedVideoAd(mAct, getPlacemntId());
        rewardedVideoAd.setAdListener( videoAdListener);
        rewardedVideoAd.loadAd();
    	Log.e("ymym", "facebook video  :  "+ getPlacemntId());
	}
    private 	RewardedVideoAd rewardedVideoAd = null;
    RewardedVideoAdListener videoAdListener = new RewardedVideoAdListener(){

		@Override
		public void onRewardedVideoCompleted() {
     	   if(mListener != null){
     		  mListener.onAdReward(getId(), getPlacemntId());
     	   }
		}
		
        @Override
        public void onLoggingImpression(Ad ad) {
         	if(mListener != null){
         		mListener.onAdDisplayed(getId(), getPlacemntId());
         	}
        }
		
		
		@Override
		public void onRewardedVideoClosed() {
			loadCurrentAd();
		}
		
        @Override
        public void onError(Ad ad, AdError adError) {
        	// The placement id must have at least five characters, or substring throws. Id
        	// "1234567890" with message "No fill" gives "FB_Video_67890_No fill".
        	String error = "FB_Video_" + getPlacemntId().substring(getPlacemntId().length()-5)
        			+"_"
        			+adError.getErrorMessage();
	    	AppsFlyerReporter.ReportEvent("video_error",  error);
        	Log.e("ymym", "yyyy error : "  +error);
        	if(mListener != null){
         		mListener.onError(getId(), getPlacemntId());
         	}
            reloaded();
        }

        @Override
        public void onAdLoaded(Ad ad) {
           	if(mListener != null){
         		mListener.onAdLoad(getId(), getPlacemntId());
         	}          // Rewarded video ad was loaded. Now ready to show.
        }

        @Override
        public void onAdClicked(Ad ad) {
         	if(mListener != null){
         		mListener.onAdClicked(getId(), getPlacemntId());
         	}

        }
    };
    @Override
    public boolean canShow(String placementId) {
    	// show passes the current placement, so for show only the loaded state matters.
    	return rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() && placementId.equals(getPlacemntId());
    }
    
    @Override
    public void show(){
    	if(canShow(getPlacemntId())){
    		rewardedVideoAd.show();
    	}
    }
    @Override
    protected 	void		reloaded(){
    	mAct.mHandler.postDelayed(new Runnable() {
            public void run() {
            	// The used or failed ad is destroyed and nulled before initAdRewardVideo replaces
            	// the field.
            	if(rewardedVideoAd != null){
            		rewardedVideoAd.destroy();
                    rewardedVideoAd = null;
            	}
            	
            	initAdRewardVideo(true);
            }
        }, getReloadTime() );
	
    }
	protected 	void		loadCurrentAd(){
    	mAct.mHandler.postDelayed(new Runnable() {
            public void run() {
            	if(rewardedVideoAd != null){
            		rewardedVideoAd.destroy();
                    rewardedVideoAd = null;
            	}
            	initAdRewardVideo(false);
            }
        }, getReloadTime() );
	
    }

}
