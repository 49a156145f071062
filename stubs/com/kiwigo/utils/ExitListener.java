package com.kiwigo.utils;

/**
 * Stand-in for the ad SDK's exit dialog listener (the SDK is not rebuilt here).
 */
public interface ExitListener {
	void onExit();

	void onNo();
}
