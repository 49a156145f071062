package com.kiwigo.utils;

import com.kiwigo.utils.ads.model.AdBase;

/**
 * Stand-in for the ad SDK's listener (the SDK is not rebuilt here): each callback does nothing
 * unless overridden.
 */
public class AdListener {
	public void onAdLoadSucceeded(AdBase adBase) {
	}

	public void onAdNoFound(AdBase adBase) {
	}

	public void onAdError(AdBase adBase, String error, Exception e) {
	}

	public void onAdClosed(AdBase adBase) {
	}
}
