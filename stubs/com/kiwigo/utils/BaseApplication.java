package com.kiwigo.utils;

import android.app.Application;

/**
 * Stand-in for the ad SDK's application class (the SDK is not rebuilt here): a plain Application.
 */
public class BaseApplication extends Application {
}
