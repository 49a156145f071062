package com.kiwigo.utils;

/**
 * Stand-in for the ad SDK's icon click listener (the SDK is not rebuilt here).
 */
public interface IconClickListener {
	void onIconClick();
}
