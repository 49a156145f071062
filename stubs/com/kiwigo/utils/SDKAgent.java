package com.kiwigo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kiwigo.utils.ads.model.AdBase;

/**
 * Stand-in for the maker's ad and task SDK, which is not rebuilt here. Every ad is ready once
 * onCreate has run. Full-screen ads are placeholder dialogs naming their kind and placement, and
 * closing one hands its kind to the AdListener. Banner, native and icon ads are placeholder views
 * laid over the activity. The one task, "facebook", is kept in SharedPreferences.
 */
public class SDKAgent {
	private static final String TASK = "facebook";
	/** The stand-in's own reward for the task, in coins. */
	private static final int TASK_REWARD = 100;

	private static Activity activity;
	private static AdListener adListener = new AdListener();
	private static TaskActiveListener taskListener;
	private static boolean homeInterstitial = true;
	private static View banner, nativeAd, icon;

	public static void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public static void setTaskActivedListener(TaskActiveListener listener) {
		taskListener = listener;
	}

	public static void setCoinUnit(String unit) {
		// The stand-in shows no coin amounts, so the unit is not kept.
	}

	public static void setHomeShowInterstitial(boolean show) {
		homeInterstitial = show;
	}

	/** The SDK's remote switch: off in the stand-in. */
	public static boolean getCheckCtrl() {
		return false;
	}

	public static void onCreate(Activity a) {
		activity = a;
	}

	public static void onResume(Activity a) {
		activity = a;
	}

	public static void onPause(Activity a) {
		// The placeholders don't refresh, so there is nothing to pause.
	}

	public static void onDestroy(Activity a) {
		if (activity == a) {
			activity = null;
			banner = nativeAd = icon = null;
		}
	}

	public static boolean hasVideo(String placement) {
		return activity != null;
	}

	public static boolean hasInterstitialGift(String placement) {
		return activity != null;
	}

	public static boolean hasNative(int type, String placement) {
		return activity != null;
	}

	public static boolean hasIcon() {
		return activity != null;
	}

	public static boolean hasOffer(int type) {
		return activity != null;
	}

	public static boolean hasMore() {
		return activity != null;
	}

	public static void showInterstitial(String placement) {
		if (homeInterstitial || !"home".equals(placement))
			showFullScreen("interstitial", placement);
	}

	public static void showInterstitial(String placement, int delay) {
		showInterstitial(placement);
	}

	public static void showInterstitial(boolean flag, int index, String placement) {
		showInterstitial(placement);
	}

	public static void showVideo(String placement) {
		showFullScreen("video", placement);
	}

	public static void showInterstitialGift(String placement) {
		showFullScreen("interstitial_gift", placement);
	}

	public static void showOffer(int type) {
		showFullScreen("offer", "offer");
	}

	public static void showMore() {
		showFullScreen("more", "more");
	}

	private static void showFullScreen(final String type, String placement) {
		if (activity == null)
			return;
		AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(type).setMessage(placement)
				.setPositiveButton("Close", null).create();
		dialog.setOnDismissListener(d -> adListener.onAdClosed(new AdBase(type)));
		dialog.show();
	}

	public static void showBanner(Activity a, int gravity) {
		hideBanner(a);
		int height = (int) (50 * a.getResources().getDisplayMetrics().density);
		banner = place(a, "Banner", 0xFF1565C0, new FrameLayout.LayoutParams(-1, height, gravity));
	}

	public static void hideBanner(Activity a) {
		banner = remove(banner);
	}

	/** A negative width fills the screen's width; a negative x centres the ad. */
	public static void showNative(Activity a, int width, int height, int x, int y, String placement) {
		hideNative(a);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width < 0 ? -1 : width, height,
				Gravity.TOP | (x < 0 ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT));
		params.setMargins(Math.max(x, 0), y, 0, 0);
		nativeAd = place(a, "Native " + placement, 0xFF2E7D32, params);
	}

	public static void hideNative(Activity a) {
		nativeAd = remove(nativeAd);
	}

	public static void showIcon(Activity a, int width, int height, int x, int y, final IconClickListener listener) {
		hideIcon(a);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.LEFT);
		params.setMargins(x, y, 0, 0);
		icon = place(a, "Icon", 0xFFE65100, params);
		icon.setOnClickListener(v -> listener.onIconClick());
	}

	public static void hideIcon(Activity a) {
		icon = remove(icon);
	}

	private static View place(Activity a, String word, int color, FrameLayout.LayoutParams params) {
		TextView view = new TextView(a);
		view.setText(word);
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(color);
		a.addContentView(view, params);
		return view;
	}

	private static View remove(View view) {
		if (view != null && view.getParent() != null)
			((ViewGroup) view.getParent()).removeView(view);
		return null;
	}

	private static SharedPreferences tasks() {
		return activity.getSharedPreferences("sdkagent_tasks", Context.MODE_PRIVATE);
	}

	/** True while the task is there to be clicked. */
	public static boolean hasTask(String name) {
		return activity != null && TASK.equals(name) && !tasks().getBoolean(name + ".clicked", false);
	}

	public static void clickTask(String name, int index) {
		if (hasTask(name))
			tasks().edit().putBoolean(name + ".clicked", true).apply();
	}

	/** Pays a clicked task's reward once, through the task listener. */
	public static void exeActiveTaskReward() {
		if (activity == null)
			return;
		SharedPreferences prefs = tasks();
		if (prefs.getBoolean(TASK + ".clicked", false) && !prefs.getBoolean(TASK + ".paid", false)) {
			prefs.edit().putBoolean(TASK + ".paid", true).apply();
			if (taskListener != null)
				taskListener.onReward(activity, TASK_REWARD);
		}
	}

	public static void showExit(Activity a, final ExitListener listener) {
		new AlertDialog.Builder(a).setTitle("Exit?")
				.setPositiveButton("Exit", (d, which) -> listener.onExit())
				.setNegativeButton("No", (d, which) -> listener.onNo())
				.show();
	}

	public static void exit(Activity a) {
		a.finish();
	}
}
