package com.elrabex.mediation;

/**
 * The ad networks that the mediation layer knows.
 */
public enum AdId {
	APPLOVING,
	FACEBOOK_ADS,
	FACEBOOKVIDEO_AD,
	IRON_SOURCE_ADS,
	UNITY_VIDEO
}
