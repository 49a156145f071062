/*
 * Extends the SDK's base application and turns on MultiDex as soon as the base context is
 * attached.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.kiwigo.utils.BaseApplication;

public class GameApplication extends BaseApplication {

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

}
