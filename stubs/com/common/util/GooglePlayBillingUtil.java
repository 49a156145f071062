package com.common.util;

/**
 * Stand-in for the store's billing utility, which is not rebuilt here: one instance until it is
 * destroyed.
 */
public class GooglePlayBillingUtil {
	private static GooglePlayBillingUtil instance;

	public static GooglePlayBillingUtil getInstance() {
		if (instance == null)
			instance = new GooglePlayBillingUtil();
		return instance;
	}

	public void onDestroy() {
		instance = null;
	}
}
