package com.elrabex.mediation;

import android.util.Log;

import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.elrabex.bricksbreakerball.NetworkJNI;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Rewarded video through IronSource. The rewarded-video listener is set on IronSource statically
 * and is shared by the whole process.
 */
public class IronsouceAds extends Adbase{
	
	
    private static final String appKey = "YOUR_IRONSOURCE_APP_KEY";

    InterstitialListener interstitialListener = new InterstitialListener() {
        @Override
        public void onInterstitialAdReady() {
        }

        @Override
        public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
            reloaded();
        }

        @Override
        public void onInterstitialAdOpened() {
        }

        @Override
        public void onInterstitialAdClosed() {
            reloaded();
        }

        @Override
        public void onInterstitialAdShowSucceeded() {
        }

        @Override
        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        }

        @Override
        public void onInterstitialAdClicked() {
        }
    };

	@Override
	public void init(BricksBallActivity	mact , String appid , String placement , MediationListener listener ){
		super.init(mact,appid,placement,listener);
        setAdId(AdId.IRON_SOURCE_ADS);
        IronSource.setInterstitialListener(interstitialListener);
        // The listener is registered before IronSource.init, so it is in place when availability
        // starts being reported.
        IronSource.setRewardedVideoListener( new RewardedVideoListener() {		/**
		 * Invoked when the RewardedVideo ad view has opened.
		 * Your Activity will lose focus. Please avoid performing heavy 
		 * tasks till the video ad will be closed.
		 */
		@Override
		public void onRewardedVideoAdOpened() 
		{

		}

		/**
		 * Invoked when the RewardedVideo ad view is about to be closed.
		 * Your activity will now regain its focus.
		 */
		@Override
		public void onRewardedVideoAdClosed() 
		{
    		// Codes sent to the game from this listener: 1 available, 0 unavailable, 3 show
    		// failed, 5 closed.
    		BricksBallActivity.doneVideoCallbackGL(5);
		}

		/**
		 * Invoked when there is a change in the ad availability status.
		 * 
		 * @param - available - value will change to true when rewarded videos are available. 
		 * You can then show the video by calling showRewardedVideo().
		 * Value will change to false when no videos are available.
		 */
		@Override
		public void onRewardedVideoAvailabilityChanged(boolean available) 
		{
			// The game hears of every availability change. The mediation listener hears only of
			// videos becoming available.
			BricksBallActivity.doneVideoCallbackGL(available?1:0);
		     	if(mListener != null  && available){
		     		// Callbacks report getCurrentPlacement(), not a placement from IronSource, so
		     		// they match what canShow compares against.
		     		mListener.onAdLoad(getId(), getCurrentPlacement());
		     	}
		}

		@Override
		public void onRewardedVideoAdStarted() {
			Log.d("IronSource", "onRewardedVideoAdStarted");
		 	if(mListener != null ){
		 		mListener.onAdDisplayed(getId(), getCurrentPlacement());
		 	}
	     	   
		}

		@Override
		public void onRewardedVideoAdEnded() {
			Log.d("IronSource", "onRewardedVideoAdEnded");

		}

		@Override
		public void onRewardedVideoAdRewarded( Placement placement) {
			Log.d("IronSource", "onRewardedVideoAdRewarded");
		    if(mListener != null ){
		 		mListener.onAdReward(getId(), getCurrentPlacement());
		 	}
	     	   
		}

		@Override
		public void onRewardedVideoAdShowFailed(IronSourceError error) {
			Log.d("IronSource", "onRewardedVideoAdShowFailed");
	    		BricksBallActivity.doneVideoCallbackGL(3);
		 	if(mListener != null ){
		 		mListener.onError(getId(), getCurrentPlacement());
		 	}
		}

		@Override
		public void onRewardedVideoAdClicked(Placement placement) {
		    if(mListener != null ){
		 		mListener.onAdClicked(getId(), getCurrentPlacement());
		 	}

		}
			});
			IntegrationHelper.validateIntegration(mAct);
        IronSource.setAdaptersDebug(true);
        // define if you wish to send network state changes to the adapter
        IronSource.shouldTrackNetworkState(mAct, true);
        if(NetworkJNI.checkIsGDPREnforcedCountry()){
        	if(NetworkJNI.checkIfGDPRAgreedAdStayInformed()){
        		IronSource.setConsent(true);
        	}else {
        		IronSource.setConsent(false);
        	}
    	}else{
        	IronSource.setConsent(true);
    	}
        IronSource.init(mAct, appKey);
		}
 
	@Override
    protected 	void		InitAdInterstitial(){
	}

    @Override
    public boolean canShow(String placementId) {

        // Availability is checked for IronSource as a whole, not per placement. The placement
        // check only matches the caller against the current id.
        return getCurrentPlacement().equals(placementId) && IronSource.isRewardedVideoAvailable();
    }
    
    @Override
    public void show(){
        if (IronSource.isRewardedVideoAvailable()) {
            // The video is always shown under the fixed name "DefaultRewardedVideo", whatever
            // placement was given to init.
            IronSource.showRewardedVideo("DefaultRewardedVideo");
        }
    }

    
    @Override
    protected 	void		reloaded(){
    	mAct.mHandler.postDelayed(new Runnable() {
            public void run() {
               	// Init runs again only if video is still unavailable after the delay. The delay is
               	// twice mReloadtime.
               	if(!canShow(getCurrentPlacement())){
            		IronSource.init(mAct, appKey);
               	}
            }
        }, mReloadtime * 2  );
	
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    
    
    @Override
    public void onPause() {
        super.onPause();
    }

}
