package com.elrabex.bricksbreakerball;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The GDPR checks that the ad networks are set up after.
 */
public class NetworkJNI {

	// The EU, the rest of the EEA, and the UK.
	private static final List<String> GDPR_COUNTRIES = Arrays.asList("AT", "BE", "BG", "HR", "CY",
			"CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL",
			"PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB");

	static final String PREFS = "gdpr";
	static final String AGREED = "agreed_ad_stay_informed";

	public static boolean checkIsGDPREnforcedCountry(){
		return GDPR_COUNTRIES.contains(Locale.getDefault().getCountry());
	}

	public static boolean checkIfGDPRAgreedAdStayInformed(){
		return BricksBallActivity.sContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(AGREED, false);
	}
}
