/*
 * Checks the two GDPR helpers under Robolectric. The country check follows the default locale. The
 * consent check reads the saved preference, and each activity start is expected to log that choice
 * once through the IronSource stub's setConsent.
 */
package com.elrabex.bricksbreakerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NetworkJNITest {

	/**
	 * Captured at construction so restoreLocale can put back the run's own default, since
	 * setDefault is process-wide and would leak into later tests.
	 */
	private final Locale mLocale = Locale.getDefault();

	@After
	public void restoreLocale(){
		Locale.setDefault(mLocale);
	}

	@Test
	public void gdprCountryFollowsTheDeviceCountry(){
		Locale.setDefault(Locale.GERMANY);
		assertTrue(NetworkJNI.checkIsGDPREnforcedCountry());
		Locale.setDefault(Locale.US);
		assertFalse(NetworkJNI.checkIsGDPREnforcedCountry());
	}

	@Test
	public void gdprConsentIsTheSavedChoice(){
		Locale.setDefault(Locale.GERMANY);
		Robolectric.buildActivity(BricksBallActivity.class).setup();
		assertFalse(NetworkJNI.checkIfGDPRAgreedAdStayInformed());
		assertEquals(1, consent(false));
		BricksBallActivity.sContext.getSharedPreferences(NetworkJNI.PREFS, Context.MODE_PRIVATE).edit()
				.putBoolean(NetworkJNI.AGREED, true).apply();
		assertTrue(NetworkJNI.checkIfGDPRAgreedAdStayInformed());
		// A second activity is built so its start reads the now-saved true value. ShadowLog keeps
		// the lines of both starts, which is why consent counts exact messages.
		Robolectric.buildActivity(BricksBallActivity.class).setup();
		assertEquals(1, consent(true));
	}

	private static long consent(boolean given){
		return ShadowLog.getLogsForTag("IronSource").stream().filter(log -> log.msg.equals("setConsent " + given)).count();
	}
}
