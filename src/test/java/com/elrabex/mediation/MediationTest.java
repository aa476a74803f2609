/*
 * Drives each ad adapter through the stub SDKs under Robolectric, where callbacks the stubs post
 * run only when idle drains the main looper. Each test builds a fresh BricksBallActivity and picks
 * an adapter by its index in mAds. Failures are steered with the stubs' static noFill flags.
 * Results are checked through log lines written under BricksBall by the activity and under
 * AppsFlyer and IronSource by the stubs.
 */
package com.elrabex.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.facebook.ads.StandInAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {

	private static final String ZONE = "YOUR_APPLOVIN_ZONE_ID";
	private static final String FB_ID = "YOUR_FACEBOOK_INTERSTITIAL_ID";
	private static final String FB_VIDEO_ID = "YOUR_FACEBOOK_REWARDED_ID";
	private static final String IRON = "DefaultRewardedVideo";
	private static final String UNITY = "YOUR_UNITY_GAME_ID";

	private BricksBallActivity mAct;

	@After
	public void fill(){
		// The noFill flags are static, so they are reset after every test to keep one test's
		// failure out of the next.
		AppLovinIncentivizedInterstitial.noFill = false;
		StandInAd.noFill = false;
		IronSource.noFill = false;
		UnityAds.noFill = false;
	}

	private Adbase start(int index){
		// setup drives create, start and resume, so init and onResume of all five adapters have
		// run before a test touches one.
		mAct = Robolectric.buildActivity(BricksBallActivity.class).setup().get();
		return mAct.mAds[index];
	}

	private static void idle(int ms){
		// Advances the main looper clock by ms and runs each task due by then; idle(0) runs only
		// tasks already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static long count(String tag, String msg){
		// Counts exact matches, so a test can tell how many times one callback fired.
		return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(msg)).count();
	}

	private static long heard(String msg){
		return count("BricksBall", msg);
	}

	@Test
	public void start(){
		start(0);
		assertEquals("com.elrabex.bricksbreakerball", mAct.getPackageName());
		// Ten seconds covers every first load. doneVideoCallbackGL 1 is IronSource's code for a
		// video being available.
		idle(10 * 1000);
		assertEquals(1, heard("onAdLoad APPLOVING " + ZONE));
		assertEquals(1, heard("onAdLoad FACEBOOK_ADS " + FB_ID));
		assertEquals(1, heard("onAdLoad FACEBOOKVIDEO_AD " + FB_VIDEO_ID));
		assertEquals(1, heard("onAdLoad IRON_SOURCE_ADS " + IRON));
		assertEquals(1, heard("onAdLoad UNITY_VIDEO " + UNITY));
		assertEquals(1, heard("doneVideoCallbackGL 1"));
	}

	@Test
	public void applovinShowsEachAdOnceAndReloadsIt(){
		Adbase ads = start(0);
		ads.show();
		idle(5 * 1000);
		// Five seconds after the show, the zone is not yet loaded again. By 10 s, the Adbase
		// mReloadtime, it is.
		assertFalse(ads.canShow(ZONE));
		idle(5 * 1000);
		assertTrue(ads.canShow(ZONE));
		assertFalse(ads.canShow("OTHER_ZONE"));
		ads.show();
		// Only one ad is loaded, so the AppLovin stub drops the second show because its mAd is
		// already null, and each callback below is heard once.
		ads.show();
		assertFalse(ads.canShow(ZONE));
		idle(0);
		assertEquals(1, heard("onAdDisplayed APPLOVING " + ZONE));
		assertEquals(1, heard("onAdReward APPLOVING " + ZONE));
		idle(10 * 1000);
		assertTrue(ads.canShow(ZONE));
		((ApplovinAds) ads).adVideoPlaybackListener.videoPlaybackEnded(null, 20, false);
		// The playback end just above, at 20 percent and not fully watched, must not add a reward,
		// so the count is still 1.
		assertEquals(1, heard("onAdReward APPLOVING " + ZONE));
	}

	@Test
	public void applovinErrorRetriesTheNextZone(){
		AppLovinIncentivizedInterstitial.noFill = true;
		Adbase ads = start(0);
		// With no fill the first load fails on ZONE. Adding SECOND_ZONE gives the ring ZONE,
		// SECOND_ZONE, so the retry 10 s later is expected to use SECOND_ZONE.
		ads.AddPlacementId("SECOND_ZONE");
		idle(10 * 1000);
		assertEquals(1, heard("onError APPLOVING " + ZONE));
		AppLovinIncentivizedInterstitial.noFill = false;
		idle(10 * 1000);
		assertEquals(1, heard("onAdLoad APPLOVING SECOND_ZONE"));
		assertTrue(ads.canShow("SECOND_ZONE"));
	}

	@Test
	public void facebookInterstitialShowsAndReloadsTheSameId(){
		Adbase ads = start(1);
		// A second id is added so the later canShow(FB_ID) shows that the reload keeps the same id
		// instead of rotating.
		ads.AddPlacementId("SECOND_ID");
		idle(0);
		assertTrue(ads.canShow(FB_ID));
		ads.show();
		idle(0);
		assertEquals(1, heard("onAdDisplayed FACEBOOK_ADS " + FB_ID));
		assertFalse(ads.canShow(FB_ID));
		// Twenty seconds is only an upper bound; the test asserts the reload is done by then.
		idle(20 * 1000);
		assertTrue(ads.canShow(FB_ID));
	}

	@Test
	public void facebookRewardedVideoRewardsAndReloadsTheSameId(){
		Adbase ads = start(2);
		ads.AddPlacementId("SECOND_ID");
		idle(0);
		assertTrue(ads.canShow(FB_VIDEO_ID));
		ads.show();
		idle(0);
		assertEquals(1, heard("onAdDisplayed FACEBOOKVIDEO_AD " + FB_VIDEO_ID));
		assertEquals(1, heard("onAdReward FACEBOOKVIDEO_AD " + FB_VIDEO_ID));
		assertFalse(ads.canShow(FB_VIDEO_ID));
		idle(20 * 1000);
		assertTrue(ads.canShow(FB_VIDEO_ID));
	}

	@Test
	public void facebookErrorsAreReportedAndRetryTheNextId(){
		StandInAd.noFill = true;
		// start(0) only builds the activity; adapters 1 and 2 are then reached through mAct.
		start(0);
		mAct.mAds[1].AddPlacementId("SECOND_ID");
		mAct.mAds[2].AddPlacementId("SECOND_VIDEO_ID");
		idle(0);
		// The map prints as {video_error=...} because AppsFlyerReporter keys the value by the
		// event name; the text after each prefix is the Facebook stub's No fill message.
		assertEquals(1, count("AppsFlyer", "logEvent video_error {video_error=FB_AL_ID_No fill}"));
		assertEquals(1, count("AppsFlyer", "logEvent video_error {video_error=FB_Video_ED_ID_No fill}"));
		assertEquals(1, heard("onError FACEBOOK_ADS " + FB_ID));
		assertEquals(1, heard("onError FACEBOOKVIDEO_AD " + FB_VIDEO_ID));
		StandInAd.noFill = false;
		// Unlike the success path, an error is expected to move each adapter to its next id.
		idle(20 * 1000);
		assertEquals(1, heard("onAdLoad FACEBOOK_ADS SECOND_ID"));
		assertEquals(1, heard("onAdLoad FACEBOOKVIDEO_AD SECOND_VIDEO_ID"));
	}

	@Test
	public void ironSourceStartsShowsAndCloses(){
		Adbase ads = start(3);
		assertEquals(1, count("IronSource", "validateIntegration com.elrabex.bricksbreakerball"));
		assertEquals(1, count("IronSource", "shouldTrackNetworkState true"));
		assertEquals(1, count("IronSource", "setConsent true"));
		assertEquals(1, count("IronSource", "init YOUR_IRONSOURCE_APP_KEY"));
		idle(0);
		assertEquals(1, heard("onAdLoad IRON_SOURCE_ADS " + IRON));
		assertTrue(ads.canShow(IRON));
		ads.show();
		idle(0);
		assertEquals(1, heard("onAdDisplayed IRON_SOURCE_ADS " + IRON));
		assertEquals(1, heard("onAdReward IRON_SOURCE_ADS " + IRON));
		assertEquals(1, heard("doneVideoCallbackGL 5"));
		// Code 5 is the close. Code 1 is heard twice: once at start, and once when the stub's
		// automatic reload after the show reports availability.
		assertEquals(2, heard("doneVideoCallbackGL 1"));
		assertTrue(ads.canShow(IRON));
	}

	@Test
	public void ironSourceWithoutVideoFailsAndRestartsAfterInterstitials(){
		IronSource.noFill = true;
		IronsouceAds ads = (IronsouceAds) start(3);
		idle(0);
		assertEquals(1, heard("doneVideoCallbackGL 0"));
		assertEquals(0, heard("onAdLoad IRON_SOURCE_ADS " + IRON));
		ads.show();
		idle(0);
		assertEquals(0, heard("onAdDisplayed IRON_SOURCE_ADS " + IRON));
		// The adapter's show did nothing while no video was available, so the SDK is called
		// directly to reach the show-failed path, code 3.
		IronSource.showRewardedVideo(IRON);
		idle(0);
		assertEquals(1, heard("doneVideoCallbackGL 3"));
		assertEquals(1, heard("onError IRON_SOURCE_ADS " + IRON));

		IronSource.noFill = false;
		ads.interstitialListener.onInterstitialAdLoadFailed(null);
		idle(20 * 1000);
		// An interstitial load failure is expected to run IronSource.init again, giving two init
		// logs; that reload then reports the video the test expects to hear.
		assertEquals(2, count("IronSource", "init YOUR_IRONSOURCE_APP_KEY"));
		assertEquals(1, heard("onAdLoad IRON_SOURCE_ADS " + IRON));
		ads.interstitialListener.onInterstitialAdClosed();
		idle(20 * 1000);
		// An interstitial close is expected not to re-init, so the count stays at 2.
		assertEquals(2, count("IronSource", "init YOUR_IRONSOURCE_APP_KEY"));
	}

	@Test
	public void unityShowsAndRewards(){
		Adbase ads = start(4);
		idle(0);
		assertTrue(ads.canShow(UNITY));
		// canShow is true only for the game id passed at init.
		assertFalse(ads.canShow("OTHER_GAME"));
		ads.show();
		idle(0);
		assertEquals(1, heard("onAdDisplayed UNITY_VIDEO " + UNITY));
		assertEquals(1, heard("onAdReward UNITY_VIDEO " + UNITY));
		((UnityInstAds) ads).adListener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
		// The skipped finish just above must not reward again, so the count stays 1.
		assertEquals(1, heard("onAdReward UNITY_VIDEO " + UNITY));
	}

	@Test
	public void unityErrorInitializesAgain(){
		UnityAds.noFill = true;
		Adbase ads = start(4);
		idle(0);
		assertEquals(1, heard("onError UNITY_VIDEO " + UNITY));
		UnityAds.noFill = false;
		idle(10 * 1000);
		// After an init error the adapter is expected to initialize again within 10 s.
		assertTrue(ads.canShow(UNITY));
	}

	@Test
	public void placementIdsRotateAndWrap(){
		Adbase ads = start(0);
		ads.AddPlacementId("B");
		ads.AddPlacementId("C");
		idle(10 * 1000);
		// The asserts require the ring ZONE, B, C. Index 0 moves to 1 (B), then 2 (C), then
		// (2+1)%3 = 0 (ZONE).
		assertEquals("B", ads.getNextPlcementId());
		assertTrue(ads.canShow("B"));
		// After moving to B, only the current id can be shown.
		assertFalse(ads.canShow(ZONE));
		assertEquals("C", ads.getNextPlcementId());
		assertEquals(ZONE, ads.getNextPlcementId());
	}

	@Test
	public void clicksReachTheListener(){
		start(0);
		((ApplovinAds) mAct.mAds[0]).adClickListener.adClicked(null);
		((FacebookAds) mAct.mAds[1]).madListener.onAdClicked(null);
		((FacebookVideoAds) mAct.mAds[2]).videoAdListener.onAdClicked(null);
		// The stubs never fire clicks, so the listener fields were called directly above. Each
		// must reach the activity once, with its network and first placement.
		assertEquals(1, heard("onAdClicked APPLOVING " + ZONE));
		assertEquals(1, heard("onAdClicked FACEBOOK_ADS " + FB_ID));
		assertEquals(1, heard("onAdClicked FACEBOOKVIDEO_AD " + FB_VIDEO_ID));
	}
}
