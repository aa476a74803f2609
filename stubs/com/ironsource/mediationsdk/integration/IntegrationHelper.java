/* Stand-in for the IronSource SDK: the project's own small replacement, not the vendor's code. */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {

	public static void validateIntegration(Activity activity){
		Log.d("IronSource", "validateIntegration " + activity.getPackageName());
	}
}
