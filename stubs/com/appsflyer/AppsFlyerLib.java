/* Stand-in for the AppsFlyer SDK: the project's own small replacement, not the vendor's code. */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {

	private static final AppsFlyerLib sInstance = new AppsFlyerLib();

	public static AppsFlyerLib getInstance(){
		return sInstance;
	}

	public void logEvent(Context context, String eventName, Map<String, Object> eventValues){
		Log.d("AppsFlyer", "logEvent " + eventName + " " + eventValues);
	}
}
