/* Stand-in for the Facebook Audience Network SDK: the project's own small replacement, not the vendor's code. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
