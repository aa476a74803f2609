package com.elrabex.bricksbreakerball;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.elrabex.mediation.AdId;
import com.elrabex.mediation.Adbase;
import com.elrabex.mediation.ApplovinAds;
import com.elrabex.mediation.FacebookAds;
import com.elrabex.mediation.FacebookVideoAds;
import com.elrabex.mediation.IronsouceAds;
import com.elrabex.mediation.MediationListener;
import com.elrabex.mediation.UnityInstAds;

/**
 * The game's activity. It starts the ad networks and hears what they report.
 */
public class BricksBallActivity extends Activity implements MediationListener {

	private static final String TAG = "BricksBall";

	public static Context sContext;

	public Handler mHandler;

	// The game calls canShow and show on these. In order: AppLovin, Facebook interstitial,
	// Facebook rewarded video, IronSource, Unity Ads.
	public Adbase[] mAds;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		sContext = getApplicationContext();
		mHandler = new Handler(Looper.getMainLooper());
		mAds = new Adbase[] { new ApplovinAds(), new FacebookAds(), new FacebookVideoAds(), new IronsouceAds(), new UnityInstAds() };
		String[][] ids = {
				{ "YOUR_APPLOVIN_SDK_KEY", "YOUR_APPLOVIN_ZONE_ID" },
				{ "YOUR_FACEBOOK_APP_ID", "YOUR_FACEBOOK_INTERSTITIAL_ID" },
				{ "YOUR_FACEBOOK_APP_ID", "YOUR_FACEBOOK_REWARDED_ID" },
				{ "YOUR_IRONSOURCE_APP_KEY", "DefaultRewardedVideo" },
				{ "YOUR_UNITY_GAME_ID", "YOUR_UNITY_GAME_ID" } };
		for(int i = 0; i < mAds.length; i++){
			mAds[i].init(this, ids[i][0], ids[i][1], this);
		}
	}

	@Override
	protected void onResume(){
		super.onResume();
		for(Adbase ads : mAds){
			ads.onResume();
		}
	}

	@Override
	protected void onPause(){
		super.onPause();
		for(Adbase ads : mAds){
			ads.onPause();
		}
	}

	/**
	 * Hands IronSource's video codes to the native game: 1 available, 0 unavailable, 3 show
	 * failed, 5 closed. The native game is not part of this project, so the code is logged.
	 */
	public static void doneVideoCallbackGL(int code){
		Log.d(TAG, "doneVideoCallbackGL " + code);
	}

	@Override
	public void onAdLoad(AdId id, String placement){
		Log.d(TAG, "onAdLoad " + id + " " + placement);
	}

	@Override
	public void onAdDisplayed(AdId id, String placement){
		Log.d(TAG, "onAdDisplayed " + id + " " + placement);
	}

	@Override
	public void onAdReward(AdId id, String placement){
		Log.d(TAG, "onAdReward " + id + " " + placement);
	}

	@Override
	public void onAdClicked(AdId id, String placement){
		Log.d(TAG, "onAdClicked " + id + " " + placement);
	}

	@Override
	public void onError(AdId id, String placement){
		Log.d(TAG, "onError " + id + " " + placement);
	}
}
