/*
 * Logs one AppsFlyer event whose value map has a single entry keyed by the event name.
 */
package com.elrabex.util;

import com.appsflyer.AppsFlyerLib;
import com.elrabex.bricksbreakerball.BricksBallActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the game's in-app events to AppsFlyer.
 */
public class AppsFlyerReporter {

	public static void ReportEvent(String eventName, String value){
		Map<String, Object> values = new HashMap<String, Object>();
		values.put(eventName, value);
		// sContext is set only in BricksBallActivity.onCreate.
		AppsFlyerLib.getInstance().logEvent(BricksBallActivity.sContext, eventName, values);
	}
}
