package com.kiwigo.utils.ads.model;

/**
 * Stand-in for the ad SDK's ad description (the SDK is not rebuilt here): the kind of ad.
 */
public class AdBase {
	public String type;

	public AdBase(String type) {
		this.type = type;
	}
}
