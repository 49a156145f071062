/*
 * Drives the app's launcher activity under Robolectric and checks its static ad, video, task,
 * purchase, sharing, camera and GL-thread entry points by what they leave behind: dialogs shown,
 * views added to the content frame, activities started and calls recorded. Two shadows take the
 * place of the native game callbacks and of Umeng's onEvent, and both append to one shared list,
 * NativeGame.calls, so tests can assert the order across them. setUp resets static state and then
 * starts a fresh activity from the manifest's launch intent. Some tests call start() again to
 * exercise what happens on the next start.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.util.GooglePlayBillingUtil;
import com.kg.parentsmail.WebViewDemo;
import com.kiwigo.girlshairsalon.free.R;
import com.kiwigo.utils.SDKAgent;
import com.purchase.iap.CustomIapHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.util.ReflectionHelpers;

/**
 * instrumentedPackages makes Robolectric instrument the Umeng package, which shadows need before
 * they can replace its static onEvent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppActivityTest.NativeGame.class, AppActivityTest.Umeng.class},
		instrumentedPackages = "com.umeng.analytics")
public class AppActivityTest {
	/** Watches the events handed to Umeng. */
	@Implements(MobclickAgent.class)
	public static class Umeng {
		/**
		 * Records the event as "umeng <id>" in the game's call list, so events and callbacks share
		 * one ordering.
		 */
		@Implementation
		protected static void onEvent(Context context, String eventId) {
			NativeGame.calls.add("umeng " + eventId);
		}
	}

	/** Stands in for the native game, which is not here: records each callback it gets. */
	@Implements(AppActivity.class)
	public static class NativeGame extends ShadowActivity {
		/**
		 * Static because the shadowed methods are static, so entries outlive a test unless setUp
		 * clears them.
		 */
		static final List<String> calls = new ArrayList<>();

		@Implementation
		protected static void finishWatchView() {
			calls.add("finishWatchView");
		}

		@Implementation
		protected static void finishStroeWatchView() {
			calls.add("finishStroeWatchView");
		}

		@Implementation
		protected static void finishLuckyWatchView() {
			calls.add("finishLuckyWatchView");
		}

		@Implementation
		protected static void finishVideoTime() {
			calls.add("finishVideoTime");
		}

		/**
		 * The coin count is part of the entry, so the facebook task test can check the exact
		 * reward.
		 */
		@Implementation
		protected static void finishgift(int coins) {
			calls.add("finishgift " + coins);
		}

		/**
		 * type is one of MetaPlatform's Result_ constants, and the purchase tests compare against
		 * those constants.
		 */
		@Implementation
		protected static void purchaseItemComplete(int type, String msg) {
			calls.add("purchaseItemComplete " + type + " " + msg);
		}
	}

	// start() always replaces controller, but activity changes only where a caller stores the
	// result, so after a bare start() it still holds the earlier instance.
	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	@Before
	public void setUp() {
		// Static fields keep their values from one test to the next, so the call log and the flags
		// read by the app and SDKAgent are reset before the activity starts.
		NativeGame.calls.clear();
		AppActivity.stype = true;
		AppActivity.gift = false;
		MetaPlatform._activity = null;
		// interstitials() turns the home interstitial off, and startsFromTheManifest expects it to
		// be shown.
		SDKAgent.setHomeShowInterstitial(true);
		// Purchases answer unpaid unless a test opts in, as purchaseAnswers does.
		CustomIapHelper.setPaidForTest(false);
		activity = start();
	}

	/** Starts the app's launcher activity as the manifest gives it. */
	private AppActivity start() {
		Context app = RuntimeEnvironment.getApplication();
		// Using the package manager's launch intent also proves that AppActivity is the manifest's
		// launcher; setup() runs create, start, postCreate, resume and visible.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		controller = Robolectric.buildActivity(AppActivity.class, launch).setup();
		return controller.get();
	}

	// The home interstitial from setUp is already counted, so tests compare against a count taken
	// beforehand.
	private static int shown() {
		return ShadowDialog.getShownDialogs().size();
	}

	private static void closeLatest() {
		// Dismissing fires SDKAgent's dismiss listener, which hands the ad kind to the app's
		// AdListener.
		ShadowDialog.getLatestDialog().dismiss();
		// Dialog delivers its dismiss listener as a message on the main looper, so the callback
		// has run only after idling.
		shadowOf(getMainLooper()).idle();
	}

	private View lastView() {
		// addContentView appends to the content frame, so the last child is the newest banner,
		// native or icon view.
		ViewGroup content = activity.findViewById(android.R.id.content);
		return content.getChildAt(content.getChildCount() - 1);
	}

	private Intent started() {
		// Returns null when nothing was started, which tests use to prove nothing opened.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startsFromTheManifest() {
		assertTrue(activity.getApplication() instanceof GameApplication);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The GL view must be the first child, beneath any ad views laid over it.
		assertSame(AppActivity._glSurfaceView, content.getChildAt(0));
		// Reads the chooser's private fields by reflection: red 5, green 6, blue 5, no alpha,
		// 16-bit depth and 8-bit stencil are expected.
		Object chooser = ReflectionHelpers.getField(AppActivity._glSurfaceView, "mEGLConfigChooser");
		for (Object[] size : new Object[][] {{"mRedSize", 5}, {"mGreenSize", 6}, {"mBlueSize", 5},
				{"mAlphaSize", 0}, {"mDepthSize", 16}, {"mStencilSize", 8}})
			assertEquals(size[1], ReflectionHelpers.getField(chooser, (String) size[0]));
		AlertDialog home = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(home.isShowing());
		assertEquals("home", shadowOf(home).getMessage().toString());
		assertTrue(AppActivity.wang);
		// Starting does not set up MetaPlatform, so the purchase tests call initMeta themselves.
		assertNull(MetaPlatform._activity);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

		// The activity is expected to keep its instance through a landscape configuration change
		// and to force portrait again.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		Configuration land = new Configuration(activity.getResources().getConfiguration());
		land.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(land);
		assertSame(activity, controller.get());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

		// The instance is taken before destroy so the test can see that onDestroy releases it,
		// after which getInstance builds a new one.
		GooglePlayBillingUtil billing = GooglePlayBillingUtil.getInstance();
		controller.pause().stop().destroy();
		// SDKAgent.onDestroy drops its activity, and the video check is expected to go false with
		// it.
		assertFalse(AppActivity.canPlayVideo());
		assertNotSame(billing, GooglePlayBillingUtil.getInstance());
	}

	@Test
	public void banner() {
		AppActivity.showBannerAD();
		View banner = lastView();
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		AppActivity.hideBannerAD();
		// Hiding must detach the banner from the content frame, not just hide it.
		assertNull(banner.getParent());
	}

	@Test
	public void interstitials() {
		int before = shown();
		AppActivity.showPopAD();
		AppActivity.showSuccessAdBegin();
		AppActivity.showSuccessAdEnd();
		// Pop, success-begin and success-end each show one dialog.
		assertEquals(before + 3, shown());

		// With the home interstitial off, SDKAgent.showInterstitial skips the "home" placement, so
		// a new start shows no dialog.
		AppActivity.setHideHomeShowInterstitial();
		start();
		assertEquals(before + 3, shown());
	}

	@Test
	public void rewardVideos() {
		assertTrue(AppActivity.canPlayVideo());
		// Each play method is paired by index with the callback its video's close must trigger,
		// and the list is cleared each round so every close is checked alone.
		Runnable[] plays = {AppActivity::playRewardVideo, AppActivity::playStroeVideo,
				AppActivity::playLuckyVideo, AppActivity::playVideoTime};
		String[] callbacks = {"finishWatchView", "finishStroeWatchView", "finishLuckyWatchView", "finishVideoTime"};
		for (int i = 0; i < plays.length; i++) {
			NativeGame.calls.clear();
			plays[i].run();
			closeLatest();
			assertEquals(List.of(callbacks[i]), NativeGame.calls);
		}
	}

	@Test
	public void closingNonVideoAdOrVideoOfUnknownIdCallsNothing() {
		// The latest dialog is the home interstitial, so closing it under video_id 1 must reward
		// nothing; ids 0 and 5 are then used for real video closes that must also call nothing.
		AppActivity.video_id = 1;
		closeLatest();
		for (int id : new int[] {0, 5}) {
			AppActivity.video_id = id;
			SDKAgent.showVideo("main");
			closeLatest();
		}
		assertTrue(NativeGame.calls.isEmpty());
	}

	@Test
	public void videoGift() {
		assertTrue(AppActivity.canPlayVideoGift());
		int before = shown();
		AppActivity.playVideoGift();
		assertEquals(before + 1, shown());
	}

	@Test
	public void nativeAds() {
		assertTrue(AppActivity.isNativeLoaded());
		DisplayMetrics dis = activity.getResources().getDisplayMetrics();
		AppActivity.showBannerAD();
		View banner = lastView();
		AppActivity.showNativeAd();
		assertNull(banner.getParent());
		View ad = lastView();
		// The expected value is truncated by an int cast, e.g. an 800-pixel screen gives 800 ×
		// 0.5052083 = 404.17, so 404.
		assertEquals((int) (dis.heightPixels * 0.5052083f), ad.getLayoutParams().height);
		// Places the ad just below the banner: banner height in dp times density, e.g. 50 dp at
		// density 2.0 is 100 px.
		assertEquals((int) (activity.GetBannerHeight() * dis.density),
				((FrameLayout.LayoutParams) ad.getLayoutParams()).topMargin);
		AppActivity.showNativeAdForLoading();
		assertEquals((int) (dis.heightPixels * 0.5208333f), lastView().getLayoutParams().height);
		// The third argument comes out unchanged as the layout width in pixels.
		AppActivity.showNativeAdWithRect(0, 40, 300, 200, 0);
		ad = lastView();
		assertEquals(300, ad.getLayoutParams().width);
		AppActivity.hideNativeAd();
		assertNull(ad.getParent());
	}

	@Test
	public void bannerHeightBuckets() {
		// Each pair is a screen width in dp and the expected banner height, and the pairs sit on
		// the edges: below 468 gives 50, 468 to 727 gives 75, and 728 and up gives 90.
		int[][] cases = {{467, 50}, {468, 75}, {727, 75}, {728, 90}};
		for (int[] c : cases) {
			// GetBannerHeight is called on the already started activity after each change, so it
			// must use the width at call time.
			RuntimeEnvironment.setQualifiers("w" + c[0] + "dp");
			assertEquals("width " + c[0] + "dp", c[1], activity.GetBannerHeight());
		}
	}

	@Test
	public void iconAd() {
		assertTrue(AppActivity.canShowOptAD());
		AppActivity.showOptAD(100, 200, 60, 60);
		View icon = lastView();
		icon.performClick();
		// A click on the icon must be reported to Umeng as ICON_UM.
		assertEquals(List.of("umeng ICON_UM"), NativeGame.calls);
		AppActivity.hideOptAD();
		assertNull(icon.getParent());
	}

	@Test
	public void offersAndMoreGames() {
		int before = shown();
		AppActivity.showOffer();
		AppActivity.More();
		assertEquals(before + 2, shown());
		assertTrue(AppActivity.checkwang());
		assertTrue(AppActivity.palywang());
		assertFalse(AppActivity.canGoolge());
	}

	@Test
	public void checkwangNeedsNetworkAndOffers() {
		// After destroy SDKAgent has no activity and reports no offers, so checkwang must be
		// false.
		controller.pause().stop().destroy();
		assertFalse(AppActivity.checkwang());
		activity = start();
		ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A live activity with every network marked disconnected must fail both checks as well.
		for (NetworkInfo info : cm.getAllNetworkInfo())
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		assertFalse(AppActivity.checkwang());
		assertFalse(AppActivity.palywang());
	}

	@Test
	public void facebookTaskPaysOnNextStart() {
		assertFalse(AppActivity.getfacebooktype());
		// Clicking the task marks it in SharedPreferences, but the click alone pays nothing.
		AppActivity.showfacebook();
		assertFalse(AppActivity.giftype());
		assertTrue(AppActivity.getfacebooktype());
		assertFalse(AppActivity.getlift());
		assertTrue(NativeGame.calls.isEmpty());

		// The mark survives the new start, and SDKAgent.exeActiveTaskReward pays a clicked, unpaid
		// task once, 100 coins, which the app must forward as finishgift 100.
		start();
		assertTrue(AppActivity.getlift());
		assertEquals(List.of("finishgift 100"), NativeGame.calls);
	}

	@Test
	public void exit() {
		AppActivity.ExitAD();
		// The negative button ("No") must leave the activity running, and the positive one
		// ("Exit") must finish it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		AppActivity.ExitAD();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void analytics() {
		// The event id reaches Umeng's onEvent unchanged.
		AppActivity.censusEventTimes("LEVEL_UP");
		assertEquals(List.of("umeng LEVEL_UP"), NativeGame.calls);
	}

	@Test
	public void share() {
		AppActivity.share();
		// Both sharing paths must wrap a SEND intent in a chooser.
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
	}

	@Test
	public void sendEmail() {
		AppActivity.sendEmail("/sdcard/DCIM/Camera/photo.jpg");
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpg", send.getType());
		// The path becomes a file URI attached as the stream.
		assertEquals(Uri.fromFile(new File("/sdcard/DCIM/Camera/photo.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void photosAreNamedOnA24HourClockAndScanned() {
		TimeZone saved = TimeZone.getDefault();
		// Sets the default zone's offset to (14 − current UTC hour) hours, so local time reads
		// 14:xx, e.g. at 20:xx UTC the offset is −6 h.
		long utcHour = new java.util.Date().getTime() / 3600000 % 24;
		TimeZone.setDefault(new SimpleTimeZone((int) (14 - utcHour) * 3600000, "afternoon"));
		String path;
		try {
			path = AppActivity.getCaptureImgPath();
		} finally {
			TimeZone.setDefault(saved);
		}
		File photo = new File(path);
		// The Camera folder under DCIM must exist after the call.
		assertTrue(photo.getParentFile().isDirectory());
		assertEquals("Camera", photo.getParentFile().getName());
		assertEquals("DCIM", photo.getParentFile().getParentFile().getName());
		// The hour must read 14, or 15 if the clock ticks over during the test; a 12-hour clock
		// would give 02 or 03 and fail.
		assertTrue(photo.getName(), photo.getName().matches("Princess Spa Salon\\d\\d1[45]\\d{4}\\.jpg"));

		AppActivity.flushCameraEnviroment(path);
		// Flushing must pass the path to the media scanner.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
	}

	@Test
	public void rateOpensTheMarketWhenSomethingHandlesIt() {
		AppActivity.comment();
		// With nothing that handles market links, rating must start nothing.
		assertNull(started());

		// Registers an activity with a VIEW filter on the market scheme so the intent resolves,
		// after which it must open this package's details page.
		ComponentName store = new ComponentName("com.example.store", "com.example.store.Details");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("market");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, filter);
		AppActivity.comment();
		Intent market = started();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
	}

	@Test
	public void parentsMail() {
		AppActivity.showParentsMail();
		Intent mail = started();
		assertEquals(WebViewDemo.class.getName(), mail.getComponent().getClassName());
		// Exact match: 90% of the screen, and resolveActivity proves WebViewDemo is declared in
		// the manifest.
		assertEquals(0.90d, mail.getDoubleExtra("size", 0), 0);
		assertNotNull(activity.getPackageManager().resolveActivity(mail, 0));
	}

	@Test
	public void purchase() {
		assertFalse(AppActivity.checkBillEnvironment());
		AppActivity.purchaseItem("gems");
		// Billing is not set up before initMeta, so purchaseItem must start nothing.
		assertNull(started());

		MetaPlatform.initMeta(activity, activity.getString(R.string.PRODUCT_64_KEY));
		MetaPlatform.invokePlat(activity, "gems");
		// receiveResult replays an answer to the started store intent through onActivityResult,
		// and the helper answers unpaid, so the result is Result_Failure.
		shadowOf(activity).receiveResult(started(), Activity.RESULT_OK, new Intent());
		shadowOf(getMainLooper()).idle();
		assertEquals(List.of("purchaseItemComplete " + MetaPlatform.Result_Failure + " gems"), NativeGame.calls);
	}

	@Test
	public void purchaseAnswers() {
		MetaPlatform.initMeta(activity, activity.getString(R.string.PRODUCT_64_KEY));
		MetaPlatform.invokePlat(activity, "gems");
		Intent store = started();
		// Request code 1 is not CustomIapHelper.REQUEST_CODE, so the helper ignores it and nothing
		// is reported.
		activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
		shadowOf(getMainLooper()).idle();
		assertTrue(NativeGame.calls.isEmpty());

		// A cancel must report Result_Cancel, and after setPaidForTest(true) an OK must report
		// Result_Success, in that order.
		shadowOf(activity).receiveResult(store, Activity.RESULT_CANCELED, null);
		shadowOf(getMainLooper()).idle();
		CustomIapHelper.setPaidForTest(true);
		shadowOf(activity).receiveResult(store, Activity.RESULT_OK, new Intent());
		shadowOf(getMainLooper()).idle();
		assertEquals(List.of("purchaseItemComplete " + MetaPlatform.Result_Cancel + " gems",
				"purchaseItemComplete " + MetaPlatform.Result_Success + " gems"), NativeGame.calls);
	}

	@Test
	public void camera() {
		AppActivity.showCamera();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started().getAction());
	}

	@Test
	public void glThread() throws InterruptedException {
		CountDownLatch ran = new CountDownLatch(1);
		Thread[] on = new Thread[1];
		// GLSurfaceView names its render thread "GLThread <id>". The latch waits up to 5 seconds
		// because that thread runs apart from the test, and the one-slot array carries the thread
		// out of the lambda.
		activity.runOnGLThread(() -> {
			on[0] = Thread.currentThread();
			ran.countDown();
		});
		assertTrue(ran.await(5, TimeUnit.SECONDS));
		assertTrue(on[0].getName().startsWith("GLThread"));
	}
}
