/* Stand-in for the AppLovin SDK: the project's own small replacement, not the vendor's code. */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
	void adReceived(AppLovinAd ad);

	void failedToReceiveAd(int errorCode);
}
