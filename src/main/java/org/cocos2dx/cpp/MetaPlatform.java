/*
 * Passes in-app purchase calls between the activity and CustomIapHelper. initMeta sets up the
 * helper with the public key and stores the activity, and invokePlat starts a purchase for a sku.
 * onActivityResult passes results through to the helper. invokeGame hands a result type and
 * message to native code on the UI thread.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.purchase.iap.CustomIapHelper;

@SuppressLint("NewApi")
public class MetaPlatform {
	static Activity _activity;
	
	public static final int MP_BUY      = 1;
	public static final int MP_RESTORE  = 2;
	
	public static final int Result_Success = 0;
	public static final int Result_Failure = 1;
	public static final int Result_Cancel  = 2;

	public static int toolType;
	public static String toolmsg = "";
	
	public static void initMeta(Activity activity, String base64EncodedPublicKey)
	{
		Log.d("......initMeta_key = ", base64EncodedPublicKey);
		CustomIapHelper.InitIap(activity, base64EncodedPublicKey);
		_activity = activity;
	}
	
	public static void onStart() {
		
	}
	
	public static void onStop() {
		
	}
	
	public static void onDestroy() {
		CustomIapHelper.onDestroy();
	}
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		CustomIapHelper.onActivityResult(requestCode, resultCode, data);
	}
	
	public static void onWindowFocusChanged (boolean hasFocus)
	{
	}
	
	/**
	 * Any exception from buy is logged and swallowed, and the method always returns
	 * "MetaPlatform", so the caller cannot tell success from failure.
	 */
	public static String invokePlat(Activity activity, String sku) {
			try {
				CustomIapHelper.buy(activity, sku);
			}
			catch (Exception ex) {
				Log.d("IabHelper", "purchase process occur error ="+ex.toString());
			}
			return "MetaPlatform";
	}
	/**
	 * Copies type and msg into static fields that the Runnable reads only when it runs on the UI
	 * thread of AppActivity._activity.
	 */
	public static String invokeGame(final int type,final String msg) {
		Log.d("PLATFORM", "invokeGame =    type"+type+"   ,msg="+msg);
		toolType = type;
		toolmsg = msg;
		AppActivity._activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AppActivity.purchaseItemComplete(toolType,toolmsg);							
			}

		}) ;
		return "MetaPlatform";
	}
}
