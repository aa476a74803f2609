/*
 * Wraps an AppLovin incentivized interstitial as one mediation source for the game activity. It
 * preloads an ad, shows it with a set of listeners, and relays load, error, display, click and
 * reward events to the MediationListener. init records the placement and queues a delayed preload,
 * and adlistener then sets mCanShow, which canShow and show read. Hiding an ad queues a reload of
 * the same placement, while a failed load goes through reloaded, which calls getNextPlcementId
 * first. Every create and preload runs on the activity's mHandler after getReloadTime()
 * milliseconds and replaces the incentivizedInterstitial field.
 */
package com.elrabex.mediation;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.elrabex.bricksbreakerball.BricksBallActivity;

import java.util.Map;

public class ApplovinAds extends Adbase{
	
	
	@Override
	public void init(BricksBallActivity	mact , String appid , String placement , MediationListener listener ){
		super.init(mact,appid,placement,listener);
		setAdId(AdId.APPLOVING);
		
        AddPlacementId(placement);
		// Reload delay in milliseconds, 10 000 for this source.
		mReloadtime = 10 * 1000;
    	mSystemTime = 0;

		// No ad object exists until the posted runnable runs, so show does nothing and canShow
		// returns false until a preload succeeds.
		loadCurrentAd();
		log("Ad init");
		InitAdInterstitial();
	}
	@Override
    protected 	void		InitAdInterstitial(){
	}

	 /**
	  * Set when a preload succeeds and cleared as soon as show hands the ad over, so one loaded ad
	  * is shown at most once.
	  */
	 private boolean mCanShow = false;
	 
	 /**
	  * Shared by loadCurrentAd and reloaded as the preload callback for every interstitial they
	  * create.
	  */
	 AppLovinAdLoadListener	adlistener = new AppLovinAdLoadListener(){
	        @Override
	        public void adReceived(AppLovinAd ad)
	        {
	        	
	         	mCanShow = true;
            	isLoading = false;
	         	if(mListener != null){
	         		mListener.onAdLoad(getId(), getPlacemntId());
	         	}
	        }

	        @Override
	        public void failedToReceiveAd(int errorCode)
	        {
            	// A failed load schedules a new ad after the reload delay, built after
            	// getNextPlcementId has been called.
            	reloaded();
	         	if(mListener != null){
	         		mListener.onError(getId(), getPlacemntId());
	         	}
	        }
	 };
	 

	 
	 AppLovinAdRewardListener adRewardListener = new AppLovinAdRewardListener(){
	        @Override
	        public void userRewardVerified( final AppLovinAd ad, final Map response ){
	            final String currencyName = (String) response.get( "currency" );
	            final String amountGivenString = (String) response.get( "amount" );

	            log("Rewarded " + amountGivenString + " " + currencyName );
	        }
	        
	        @Override
	        public void userOverQuota( final AppLovinAd ad, final Map response ){
	            log( "Reward validation request exceeded quota with response: " + response );
	        }
	        
	        @Override
	        public void userRewardRejected( final AppLovinAd ad, final Map response ){
	            log( "Reward validation request was rejected with response: " + response );
	        }
	        
	        @Override
	        public void validationRequestFailed( final AppLovinAd ad, final int errorCode ){
	            log( "Reward validation request failed with error code: " + errorCode );
	        }
	        
	        @Override
	        public void userDeclinedToViewAd( final AppLovinAd ad ){
	        	log( "User declined to view ad" );
	        }
	    };
	    AppLovinAdVideoPlaybackListener adVideoPlaybackListener = new AppLovinAdVideoPlaybackListener(){
	        
	        @Override
	        public void videoPlaybackBegan( final AppLovinAd ad ){
	        	log( "Video Started" );
	        }
	        
	        @Override
	        public void videoPlaybackEnded( final AppLovinAd ad, final double percentViewed, final boolean fullyWatched ){
	        	log( "Video Ended");
	     	   // The reward is reported only for a fully watched video. userRewardVerified only logs.
	     	   if(mListener != null && fullyWatched){
	     		  mListener.onAdReward(getId(), getPlacemntId());
	     	   }
	     	 
	        }
	    };
	    /**
	     * adHidden restarts the cycle after a shown ad: it queues a preload through loadCurrentAd,
	     * which keeps the current placement.
	     */
	    AppLovinAdDisplayListener adDisplayListener = new AppLovinAdDisplayListener(){
	        @Override
	        public void adDisplayed(final AppLovinAd ad){
	     	   if(mListener != null){
	     		   mListener.onAdDisplayed(getId(), getPlacemntId());
	     	   }
	     	  
	        	log("Ad Displayed");
	        }
	        
	        @Override
	        public void adHidden(final AppLovinAd ad){
	        	log("Ad Dismissed");
            	loadCurrentAd();
	        }
	    };
	    AppLovinAdClickListener adClickListener = new AppLovinAdClickListener(){
	        @Override
	        public void adClicked(final AppLovinAd ad){
	        	log("Ad Click");
	     	   if(mListener != null){
	     		   mListener.onAdClicked(getId(), getPlacemntId());
	     	   }
	     	   
	        }
	    };
        /**
         * Replaced by every delayed create, and null until the first posted load runs, which show
         * checks before use.
         */
        private AppLovinIncentivizedInterstitial incentivizedInterstitial;
	    @Override
	    public boolean canShow(String placementId) {
	    
	        // placementId must be non-null, or equals throws NullPointerException. A request for
	        // any placement other than the current one gets false even when an ad is loaded.
	        return 		mCanShow && placementId.equals(getPlacemntId());
	    }
	    
	    @Override
	    public void show(){
	    	if(incentivizedInterstitial != null){
	    		if(mCanShow){
	    			// mCanShow is cleared after the call, so a repeated show before the next
	    			// adReceived does nothing.
	    			incentivizedInterstitial.show(mAct, adRewardListener, adVideoPlaybackListener, adDisplayListener , adClickListener );
	    			mCanShow = false;
	    		}
	    	}
	    	
	    }
	    private  boolean 	isLoading = false;
	    private 	 long 	mSystemTime = 0;
	    @Override
	    protected 	void		reloaded(){
	    	mAct.mHandler.postDelayed(new Runnable() {
	            public void run() {
	            	mSystemTime = System.currentTimeMillis();
	            	// Called before create, so the new ad is built from whatever getPlacemntId
	            	// returns after it.
	            	getNextPlcementId();
	            	log("reloaded  :  "+ getPlacemntId() + "getReloadTime  : " + getReloadTime());
		           	incentivizedInterstitial = AppLovinIncentivizedInterstitial.create( getPlacemntId(), AppLovinSdk.getInstance(mAct) );
		           	incentivizedInterstitial.preload(adlistener);
	            }
	        }, getReloadTime() );

	    }

		/**
		 * Does the same create-and-preload as reloaded but without getNextPlcementId; used for the
		 * first load and after an ad is hidden.
		 */
		protected 	void		loadCurrentAd(){
	    	mAct.mHandler.postDelayed(new Runnable() {
	            public void run() {

	            	log("loadCurrentAd  :  "+ getPlacemntId());
		           	incentivizedInterstitial = AppLovinIncentivizedInterstitial.create( getPlacemntId(), AppLovinSdk.getInstance(mAct) );
		           	incentivizedInterstitial.preload(adlistener);
	            }
	        }, getReloadTime() );

	    }
		
        private void log( String logStr ){
        }
	    
	    

}
