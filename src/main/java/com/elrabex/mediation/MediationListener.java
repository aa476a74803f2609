package com.elrabex.mediation;

/**
 * What an adapter tells the game of its ads, with the network and the placement.
 */
public interface MediationListener {
	void onAdLoad(AdId id, String placement);

	void onAdDisplayed(AdId id, String placement);

	void onAdReward(AdId id, String placement);

	void onAdClicked(AdId id, String placement);

	void onError(AdId id, String placement);
}
