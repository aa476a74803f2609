package com.elrabex.bricksbreakerball;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NetworkJNITest {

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
		Robolectric.buildActivity(BricksBallActivity.class).setup();
		assertFalse(NetworkJNI.checkIfGDPRAgreedAdStayInformed());
		BricksBallActivity.sContext.getSharedPreferences(NetworkJNI.PREFS, Context.MODE_PRIVATE).edit()
				.putBoolean(NetworkJNI.AGREED, true).apply();
		assertTrue(NetworkJNI.checkIfGDPRAgreedAdStayInformed());
	}
}
