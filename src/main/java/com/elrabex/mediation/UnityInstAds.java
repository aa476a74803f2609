/*
 * Uses the Unity Ads SDK as a mediation source. init and every reload call UnityAds.initialize
 * with getCurrentPlacement() and the shared adListener, whose callbacks forward ready, start,
 * completion and error events to the MediationListener. Readiness is checked through
 * UnityAds.isReady(), and an error queues another initialize on the activity's mHandler after
 * mReloadtime milliseconds.
 */
package com.elrabex.mediation;

import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityInstAds extends Adbase{
	
	
	@Override
	public void init(BricksBallActivity	mact , String appid , String placement , MediationListener listener ){
		super.init(mact,appid,placement,listener);
		setAdId(AdId.UNITY_VIDEO);
		UnityAds.initialize(mAct, getCurrentPlacement(), adListener);
		}
 
	@Override
    protected 	void		InitAdInterstitial(){
	}



	
	
	 IUnityAdsListener adListener = new IUnityAdsListener(){
		@Override
		public void onUnityAdsFinish(String	 placementId, UnityAds.FinishState finishState) {
		    // Every callback ignores its placementId argument and reports getCurrentPlacement()
		    // instead.
		    if(mListener != null && finishState == UnityAds.FinishState.COMPLETED){
		 		// The reward is reported only for a completed video.
		 		mListener.onAdReward(getId(), getCurrentPlacement());
		 	}
	       
		}
		
		@Override
		public void onUnityAdsStart(String placementId) {
		 	if(mListener != null ){
		 		mListener.onAdDisplayed(getId(), getCurrentPlacement());
		 	}
	     	   

		}
		
		@Override
		public void onUnityAdsReady(String placementId) {
	     	if(mListener != null ){
		 		mListener.onAdLoad(getId(), getCurrentPlacement());
		 	}
		 	
		}
		
		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
		 	if(mListener != null ){
		 		mListener.onError(getId(), getCurrentPlacement());
		 	}
		 	reloaded();
	      
		}

	};
	
    @Override
    public boolean canShow(String placementId) {
        // isReady takes no placement, so placementId only has to equal the current placement;
        // readiness is not checked per placement.
        return getCurrentPlacement().equals(placementId) && UnityAds.isReady();
    }
    
    @Override
    public void show(){
        if (UnityAds.isReady()) {
        	UnityAds.show(mAct);
        }
    }

    
    @Override
    protected 	void		reloaded(){
    	mAct.mHandler.postDelayed(new Runnable() {
            public void run() {
            	UnityAds.initialize(mAct, getCurrentPlacement(), adListener);
            }
        }, mReloadtime );
	
    }

}
