/* Stand-in for the AppLovin SDK: the project's own small replacement, not the vendor's code. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

	private static AppLovinSdk sInstance;

	public static AppLovinSdk getInstance(Context context){
		if(sInstance == null){
			sInstance = new AppLovinSdk();
		}
		return sInstance;
	}
}
