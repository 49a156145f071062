package com.kiwigo.utils;

import android.content.Context;

/**
 * Stand-in for the task SDK's reward listener (the SDK is not rebuilt here).
 */
public interface TaskActiveListener {
	void onReward(Context context, int reward);
}
