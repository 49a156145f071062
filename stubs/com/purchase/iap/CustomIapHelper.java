package com.purchase.iap;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.cocos2dx.cpp.MetaPlatform;

/**
 * Stand-in for the store's billing helper, which is not rebuilt here. buy() opens the store for a
 * result under its own request code, and that result is answered unpaid: Result_Success comes
 * only after a test's own call to setPaidForTest.
 */
public class CustomIapHelper {
	public static final int REQUEST_CODE = 10001;

	private static Activity activity;
	private static String publicKey;
	private static String pendingSku;
	private static boolean paid = false;

	public static void InitIap(Activity a, String key) {
		activity = a;
		publicKey = key;
	}

	public static void buy(Activity a, String sku) {
		if (activity == null)
			throw new IllegalStateException("billing is not set up");
		pendingSku = sku;
		a.startActivityForResult(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + a.getPackageName())).putExtra("sku", sku), REQUEST_CODE);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE)
			return;
		if (resultCode == Activity.RESULT_CANCELED)
			MetaPlatform.invokeGame(MetaPlatform.Result_Cancel, pendingSku);
		else
			MetaPlatform.invokeGame(paid ? MetaPlatform.Result_Success : MetaPlatform.Result_Failure, pendingSku);
	}

	public static void onDestroy() {
		activity = null;
	}

	/** For tests only: the stand-in answers paid after this. */
	public static void setPaidForTest(boolean isPaid) {
		paid = isPaid;
	}
}
