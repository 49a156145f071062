/*
 * Serves as the game's single activity and links native game code to Android and the ad SDK. It
 * builds the GL view, passes lifecycle events to SDKAgent, and exposes static methods that native
 * code calls for ads, analytics, sharing, camera, store rating and purchases. Most of those
 * methods reach the live instance through the static _activity, so they need onCreate to have run
 * first. Each reward video started by a play* method records its kind in video_id, and the
 * ad-closed listener reads it to choose which native finish callback to fire. Purchases go through
 * MetaPlatform, which reports results back through purchaseItemComplete.
 */
package org.cocos2dx.cpp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import com.common.util.GooglePlayBillingUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.kg.parentsmail.WebViewDemo;
import com.kiwigo.girlshairsalon.free.R;
import com.kiwigo.utils.AdListener;
import com.kiwigo.utils.ExitListener;
import com.kiwigo.utils.IconClickListener;
import com.kiwigo.utils.SDKAgent;
import com.kiwigo.utils.TaskActiveListener;
import com.kiwigo.utils.ads.model.AdBase;
import com.umeng.analytics.game.UMGameAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
	public static String TAG = "GirlsHairSalon";
	/**
	 * Set from plain connectivity in onCreate; checkwang later overwrites it with a stricter test
	 * and returns it.
	 */
	public static boolean wang = false;
	private boolean isRunning = false;
	
	/**
	 * Static handle to the running instance, assigned in onCreate; static helpers that dereference
	 * it throw NullPointerException if called before then.
	 */
	public static AppActivity _activity;
	/**
	 * Starts true, and only showfacebook sets it to false; giftype reports it.
	 */
	public static boolean stype = true;
	/**
	 * Set to true whenever a task reward arrives and never reset in this class; getlift reports
	 * it.
	 */
	public static boolean gift = false;
	/**
	 * Written by getfacebooktype and showfacebook: true when SDKAgent has no "facebook" task.
	 */
	public static boolean facebookb = false;
	/**
	 * Becomes true in onCreate once the SDK is set up; until then canShowOptAD refuses icon ads.
	 */
	private boolean is_init_opt_ad = false;
	
	/**
	 * The native methods are implemented in the native library and carry ad, reward and purchase
	 * results back to the game.
	 */
	public static native void finishVideoTime();
	public static native void finishLuckyWatchView();
	public native static void	finishBoxWatchView();
	public static native void	finishStroeWatchView();
	public static native void	finishWatchView();
	public static native void	finishgift(int coins);
	public static native void	purchaseItemComplete(int type, String msg);
	
	
	/**
	 * Static so runOnGLThread can queue work on it; it is null until onCreateView runs.
	 */
	public static Cocos2dxGLSurfaceView _glSurfaceView;
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// The chooser arguments ask for RGB565 colour, no alpha, a 16-bit depth buffer and 8
		// stencil bits.
		_glSurfaceView = new Cocos2dxGLSurfaceView(this);
	// create a stencil buffer
	_glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

	return _glSurfaceView;
	}
	
	/**
	 * Queues the runnable on the GL renderer thread instead of running it on the caller's thread.
	 */
	public void runOnGLThread(Runnable runnable)
	{
		_glSurfaceView.queueEvent(runnable);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{   
		super.onCreate(savedInstanceState);
		_activity = this;
		// Only onAdClosed acts, and only for video ads. It maps video_id to a native callback: 1
		// goes to finishWatchView, 2 to finishStroeWatchView, 3 to finishLuckyWatchView and 4 to
		// finishVideoTime. For example, playStroeVideo sets 2, so closing that video calls
		// finishStroeWatchView. A value of 0 fires nothing, and video_id is not cleared here.
		SDKAgent.setAdListener(new AdListener() {
			@Override
			public void onAdLoadSucceeded(AdBase adBase) {
			}

			@Override
			public void onAdNoFound(AdBase adBase) {
			}

			@Override
			public void onAdError(AdBase adBase, String error, Exception e) {
			}

			@Override
			public void onAdClosed(AdBase adBase) {
				super.onAdClosed(adBase);
				if("video".equals(adBase.type)) {
					if(video_id == 1) {
						finishWatchView();
					}
					if(video_id == 2) {
						finishStroeWatchView();
					}
					if(video_id == 3) {
						finishLuckyWatchView();
					}
					if(video_id == 4) {
						finishVideoTime();
					}
				}
			}
		});

		// A task reward sets gift and passes the reward amount to native code as coins.
		SDKAgent.setTaskActivedListener(new TaskActiveListener() {
			@Override
			public void onReward(Context context,int reward) {
				gift =true; 
   				finishgift(reward);
			}
		});

		SDKAgent.onCreate(this);
		// Requests an interstitial for the "home" placement at startup, then sets is_init_opt_ad
		// so icon ads become allowed.
		SDKAgent.showInterstitial("home");
		is_init_opt_ad = true;

		SDKAgent.setCoinUnit("Coins");
		// Billing is set up only when Play services reports SUCCESS; purchaseItem repeats this
		// check, so without Play services purchases only log.
		if (checkPlayServices()) {
			// The base64 public key for billing is read from the PRODUCT_64_KEY string resource.
			String PRODUCT_64_KEY = getResources().getString(R.string.PRODUCT_64_KEY);
			MetaPlatform.initMeta(this, PRODUCT_64_KEY);
		}
		else
			Log.d(TAG, "...java....NOT FIND Google Play Service.");
		
		// Records connectivity at launch only; checkwang recomputes wang and adds offer checks.
		if(isNetworkAvailable (this)) {
			wang =true;
		} else {
			wang =false;
		}
		
		// exeActiveTaskReward is called between two registrations of a task listener, and both
		// listeners set gift and forward the reward to finishgift.
		SDKAgent.exeActiveTaskReward();
		SDKAgent.setTaskActivedListener(new TaskActiveListener() {
			@Override
			public void onReward(Context context, int reward) {
				gift =true;
				finishgift(reward);
			}
		});
	}

	/**
	 * Gives true only for ConnectionResult.SUCCESS; any other availability status gives false. It
	 * reads _activity, so it needs onCreate first.
	 */
	public static boolean checkPlayServices() {
		int iGoogleAPIState = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(_activity);
		return iGoogleAPIState == ConnectionResult.SUCCESS;
	}

	/**
	 * Returns the inverse of the task check: true when there is no "facebook" task and false when
	 * one exists. The answer is also stored in facebookb.
	 */
	public static boolean getfacebooktype() {
		if(SDKAgent.hasTask("facebook")) {
			facebookb = false;
		} else {
			facebookb = true;
		}
		return facebookb;
	}

	/**
	 * Billing counts as available exactly when Play services is available.
	 */
	public static boolean checkBillEnvironment(){
		return checkPlayServices();
	}

	/**
	 * When the task exists, it is clicked and stype is cleared, so giftype returns false from then
	 * on. With no task, only facebookb changes.
	 */
	public static void showfacebook() {
		if(SDKAgent.hasTask("facebook")) {
			stype = false;
			SDKAgent.clickTask("facebook",-1);
			facebookb = false;
		} else {
			facebookb = true;
		}
		Log.d(TAG, "facebook()");
	}

	/**
	 * Forces portrait. The first check looks at the current configuration and the second at the
	 * requested orientation, so portrait is requested if either one is not portrait. It runs on
	 * every resume and configuration change.
	 */
	public void adjustPortrait() {
		Configuration configuration = getResources().getConfiguration(); //获取设置的配置信息
		int orientation = configuration.orientation; //获取屏幕方向

		if (orientation != Configuration.ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	/**
	 * Checks connectivity only, without the offer checks that checkwang adds.
	 */
	public static boolean palywang() {
		return isNetworkAvailable (_activity);
	}

	/**
	 * wang becomes true only when a network is connected and SDKAgent reports both hasOffer(0) and
	 * hasMore(); any failed condition stores false.
	 */
	public static boolean checkwang() {
		if(isNetworkAvailable (_activity)) {
			if(SDKAgent.hasOffer(0) && SDKAgent.hasMore()){
				wang = true;
			} else {
				wang = false;
			}
		} else {
			wang = false;
		}
		return wang;
	}

	public static boolean getlift() {
		return gift;
	}

	public static boolean giftype() {
		return stype;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		adjustPortrait();
	}

	/**
	 * Reapplies portrait on each resume. isRunning is set true in onStart and onResume and false
	 * in onPause, onStop and onDestroy.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		SDKAgent.onResume(this);
		adjustPortrait();
		isRunning =true;
	}

	/**
	 * The SDK is told before super.onPause, while onResume tells it after super.onResume.
	 */
	@Override
	protected void onPause() {
		SDKAgent.onPause(this);
		super.onPause();
		isRunning = false;
	}

	/**
	 * The billing helper is released after both the SDK and the framework destroy steps.
	 */
	@Override
	protected void onDestroy() {
		SDKAgent.onDestroy(this);
		super.onDestroy();
		GooglePlayBillingUtil.getInstance().onDestroy();
		isRunning =false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		isRunning =true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		isRunning = false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Sends the event id to UMGameAgent analytics; showOptAD uses this for "ICON_UM" icon clicks.
	 */
	public static void censusEventTimes(final String eventId){
		Log.d(TAG, "-----java----censusEventTimes---eventId: "+eventId);

		UMGameAgent.onEvent(_activity, eventId);
	}
	
	/**
	 * Returns true at the first network whose state is CONNECTED. A null manager, a null or empty
	 * list, or no connected entry gives false. Each entry is printed to standard output before its
	 * state is checked.
	 */
	public static boolean isNetworkAvailable(AppActivity activity)
	{
		Context context = activity.getApplicationContext();
		// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null)
		{
			return false;
		}
		else
		{
			// 获取网络连接管理的对象
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null && info.length > 0)
			{
				for (int i = 0; i < info.length; i++)
				{
					System.out.println(i + "===\u05f4\u032c===" + info[i].getState());
					System.out.println(i + "===\ufffd\ufffd\ufffd\ufffd===" + info[i].getTypeName());
					// 判断当前网络是否已经连接
					if (info[i].getState() == NetworkInfo.State.CONNECTED)
					{
						return true;
					}
				}
			}
		}
		return false;
	}
	
	public static void hideBannerAD() {
		SDKAgent.hideBanner(_activity);
	}
	
	public static void showBannerAD() {
		Log.d(TAG, "showBannerAD()");
		// The banner is anchored to the bottom of the screen.
		SDKAgent.showBanner(_activity, Gravity.BOTTOM) ;
	}
	
	public static void showFullAD(){
		
	}
	
	public static void showOffer(){
		SDKAgent.showOffer(1);
	}
	
	public static void showPopAD(){
		SDKAgent.showInterstitial("main", 0);
	}
	
	public static void gamePause(){
		
	}
	
	public static void gameAgain(){
				
	}

	public static boolean canGoolge(){
		return SDKAgent.getCheckCtrl();
	}
	
	/**
	 * Shows the SDK exit dialog; confirming calls SDKAgent.exit, and declining does nothing.
	 */
	public static void ExitAD() {
		
		SDKAgent.showExit(_activity, new ExitListener() {
			public void onExit() {
				SDKAgent.exit(_activity);
			}

			@Override
			public void onNo() {

			}
		});
	}

	public static void More(){
		SDKAgent.showMore();
		Log.d(TAG, "showFullScreen()");
	}
	
	
	/**
	 * The chooser is started on the UI thread, so callers on the GL thread can use this method;
	 * the chooser title is the activity title.
	 */
	public static void share() {
		
		_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, "I would like to share this with you...");
				_activity.startActivity(Intent.createChooser(sharingIntent,_activity.getTitle()));		


			}

		});

	}


	/**
	 * The second setType replaces the first, so the intent is sent as image/jpg, with the file
	 * attached as a file Uri built from filePath.
	 */
	public static void sendEmail(final String filePath) {
		Log.d(TAG, "filePath = "+filePath);
		_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Intent myIntent = new Intent(Intent.ACTION_SEND);
				myIntent.setType("application/octet-stream");
				myIntent.putExtra(Intent.EXTRA_SUBJECT,"Hello, this is my new photos");
				myIntent.putExtra(Intent.EXTRA_TEXT,"I like this app, now share with you, https://play.google.com/store/apps/details?id="+_activity.getPackageName());
				myIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));

				myIntent.setType("image/jpg");
				_activity.startActivity(Intent.createChooser(myIntent, "Sending mail"));		


			}

		});

	}


	/**
	 * Builds a path in the public DCIM/Camera folder and creates the folder if it is missing. Only
	 * the name is produced; no image file is written here.
	 */
	public static String getCaptureImgPath() {
		Log.d(TAG, "-----java----wwwwwwwwwwwwww");

		String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()+ "/Camera/";
		File captureDir = new File(path);
		//判断资源文件是否是一个文件夹，如果不是则自行创建
		if(!captureDir.isDirectory())
			captureDir.mkdirs();

		// The pattern is day of month, 24-hour clock hour, minutes and seconds. For example, the
		// 5th at 14:03:07 gives "05140307".
		SimpleDateFormat sDateFormat = new SimpleDateFormat("ddHHmmss");
		// The file name is a fixed prefix, then this stamp, then ".jpg".
		String date = sDateFormat.format(new Date());
		//文件命名
		return path+"Princess Spa Salon"+date+".jpg";
	}


	/**
	 * Asks the media scanner to index the file so gallery apps can list it; no MIME types or
	 * completion callback are given.
	 */
	public static void flushCameraEnviroment(String fullFilePath) {
		Log.d(TAG, "-----java----wwwwwfffffffffff");
		Log.d(TAG, "flushCameraEnviroment->fullFilePath = "+fullFilePath);
		MediaScannerConnection.scanFile(_activity, new String[] { fullFilePath }, null, null);
	}

	/**
	 * First resolves an empty Intent. If nothing handles it, the market details page for this
	 * package opens when some app can handle it; otherwise only a log line is written. If
	 * something does resolve, the empty Intent is started.
	 */
	public static void comment(){
		Intent intent = new Intent();
		PackageManager packageManager = _activity.getPackageManager();
		ComponentName component = intent.resolveActivity(packageManager);
		if (component == null) {
			Log.d(TAG, "3333333333333");
			Uri marketUri = Uri.parse("market://details?id=" + _activity.getPackageName());
			Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
			Log.d(TAG, "3333333333333");
			if (marketIntent.resolveActivity(packageManager) != null) {
				_activity.startActivity(marketIntent);
			} else {
				Log.d(TAG, "111111111111111");
			}
		} else {
			Log.d(TAG, "22222222222222");
			_activity.startActivity(intent);
		}
	}
	
	
	public static void shareToFacebook() {	
		
	}
	
	/**
	 * ret is fixed at true, so this always returns true.
	 */
	public static boolean isNativeWithPop() {
		boolean ret = true;
		if(ret)
			Log.d(TAG, "----java-----isNativeWithPop--true-");
		else 
			Log.d(TAG, "---java------isNativeWithPop--false-");
		return ret;
	}
	
	/**
	 * Returns false until onCreate has finished SDK setup; after that it returns whether SDKAgent
	 * has an icon ad.
	 */
	public static boolean canShowOptAD() {
		boolean ret = false;
		
		if(_activity.is_init_opt_ad == false) {
			Log.d(TAG, "-----java----canShowOptAD---addOptIcon---false-");
			return ret;
		}
		
		ret = SDKAgent.hasIcon();

		if(ret)
			Log.d(TAG, "----java-----canShowOptAD--true-");
		else 
			Log.d(TAG, "-----java----canShowOptAD--false-");
		return ret;
	}
	
	/**
	 * The icon is shown w by h and shifted 30 left and 65 up from the given point, so x=100, y=200
	 * becomes 70, 135. Clicks are counted as the "ICON_UM" event.
	 */
	public static void showOptAD(int x, int y, int w, int h) {
		SDKAgent.hasIcon();
		
		SDKAgent.showIcon(_activity,  w, h, x-30, y-65, new IconClickListener() {
			@Override
			public void onIconClick() {
			    censusEventTimes("ICON_UM");
			}
		});

		Log.d(TAG, "-----java----showIcon-- SDKAgent.hasIcon()"+SDKAgent.hasIcon());
		        
	}
	
	public static void hideOptAD() {
		SDKAgent.hideIcon(_activity);
	}

	/**
	 * Opens WebViewDemo with a "size" extra of 0.90; any exception thrown while starting it is
	 * swallowed.
	 */
	public static void showParentsMail() {
		try{	  
			Log.d(TAG, "---------showParentsMail---");
			Intent intent=new Intent(_activity,WebViewDemo.class);
			//传递数据
			intent.putExtra("size",0.90d);
			//打开Intent
			_activity.startActivity(intent);
		}catch(Exception ex){}
	}
	
	/**
	 * Starts a purchase only when Play services is present. The result comes back later through
	 * MetaPlatform.invokeGame to purchaseItemComplete.
	 */
	public static void purchaseItem(String code)
	{
		if (checkPlayServices())
		{
			Log.d(TAG, "...java....purchaseItem........sku........."+code);
			MetaPlatform.invokePlat(_activity, code);
		}
		else
		{
			Log.d(TAG, "...java....NOT FIND Google Play Service.");
		}
	}
	
	/**
	 * Every result is passed to MetaPlatform before super, so the purchase helper sees purchase
	 * results; null data only adds a log line.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data == null)
			Log.d("onActivityResult", "requestCode =  " + requestCode + "   ,resultCode=" + resultCode);

		MetaPlatform.onActivityResult(requestCode, resultCode, data);
  
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 0 until the first video starts; the play* methods set 1 to 4, and onAdClosed reads it.
	 */
	public static int video_id = 0;
	
	/**
	 * video_id is written after showVideo returns, and it is read only when the ad-closed callback
	 * fires.
	 */
	public static void playRewardVideo() {
		SDKAgent.showVideo("main");
		video_id = 1;
	}
	
	public static void playStroeVideo() {
		SDKAgent.showVideo("main");
		video_id = 2;
	}
	
	public static void playLuckyVideo() {
		SDKAgent.showVideo("main");
		video_id = 3;
	}
	
	public static void playVideoTime() {
		SDKAgent.showVideo("main");
		video_id = 4;
	}
	
	/**
	 * Sets no video_id, so the close listener fires no native callback for it unless the SDK
	 * reports its type as "video".
	 */
	public static void playVideoGift() {
		SDKAgent.showInterstitialGift("main");
	}
	
	public static boolean canPlayVideoGift() {
		Log.d(TAG, "canPlayVideoGift     "+SDKAgent.hasInterstitialGift("main"));
		return SDKAgent.hasInterstitialGift("main");
	}
	
	public static boolean canPlayVideo() {
		Log.d(TAG, "canPlayVideo     "+SDKAgent.hasVideo("main"));
		return SDKAgent.hasVideo("main");
	}
	
	/**
	 * Begin and end use the same "pause" placement and differ only in the second argument, 1
	 * versus 2.
	 */
	public static void showSuccessAdBegin() {
		Log.d(TAG, "----java-----showSuccessAdBegin---");
		SDKAgent.showInterstitial(true, 1, "pause");
	}
	
	public static void showSuccessAdEnd() {
		Log.d(TAG, "----java-----showSuccessAdEnd---");
		SDKAgent.showInterstitial(true, 2, "pause");
	}

	public static boolean isNativeLoaded() {
		boolean ret = SDKAgent.hasNative(1,"main");
		if(ret)
			Log.d(TAG, "----java-----isNativeLoaded--true-");
		else
			Log.d(TAG, "---java------isNativeLoaded--false-");
		return ret;
	}
	
	/**
	 * Places the native ad at 0.5052083 of the screen height, so 1000 px gives 505. A banner is
	 * shown when no native ad is ready and hidden when one is. The last argument converts the
	 * banner height in dp to pixels, so 50 dp at density 3.0 gives 150.
	 */
	public static void showNativeAd() {
		DisplayMetrics dis =  _activity.getResources().getDisplayMetrics();
		int heightPixels = dis.heightPixels;
		float density = dis.density;
		
		Log.d(TAG, "-----java----showNativeAd--heightPixels-"+heightPixels);
		Log.d(TAG, "-----java----showNativeAd--density-"+density);
		
		float h = heightPixels*0.5052083f;
		
		Log.d(TAG, "-----java----showNativeAd--h-"+h);
		if(!SDKAgent.hasNative(1,"main")) {
			Log.d(TAG, "-----java----showNativeAd--getNativeWithBanner---native");
			showBannerAD();
		} else {
			Log.d(TAG, "-----java----showNativeAd--getNativeWithBanner---both");
			hideBannerAD();
		}
		
		SDKAgent.showNative(_activity, -1, (int)h, 0, (int)(_activity.GetBannerHeight()*density), "main");
	}
	
	/**
	 * Uses 0.5208333 of the height and passes the space left below it, so 1000 px gives 520 and
	 * 480.
	 */
	public static void showNativeAdForLoading() {
		DisplayMetrics dis =  _activity.getResources().getDisplayMetrics();
		int heightPixels = dis.heightPixels;
		
		Log.d(TAG, "-----java----showNativeAdForLoading--heightPixels-"+heightPixels);
		float h = heightPixels*0.5208333f;
		
		Log.d(TAG, "-----java----showNativeAdForLoading--h-"+h);
		if(!SDKAgent.hasNative(1,"main")) {
			Log.d(TAG, "-----java----showNativeAd--getNativeWithBanner---native");
			showBannerAD();
		} else {
			Log.d(TAG, "-----java----showNativeAd--getNativeWithBanner---both");
			hideBannerAD();
		}
		
		SDKAgent.showNative(_activity, -1, (int)h, 0, heightPixels- (int)h, "main");
	}
	
	/**
	 * Only w, h and y reach showNative, with -1 passed in x's position; x and isShowBgColor appear
	 * only in the log lines.
	 */
	public static void showNativeAdWithRect(int x, int y, int w, int h, int isShowBgColor) {
		DisplayMetrics dis = _activity.getResources().getDisplayMetrics();
		
		int widthPixels = dis.widthPixels;
		int heightPixels = dis.heightPixels;
		
		Log.d(TAG, "showNativeAdWithRect   :"+"widthPixels="+widthPixels +",  heightPixels="+heightPixels+"   ,   isShowBgColor="+isShowBgColor);
		Log.d(TAG, "showNativeAdWithRect   :"+"x="+x +",  y="+y+",  w="+w+",  h="+h);
		
		SDKAgent.showNative(_activity, w, h, -1, y, "main");
	}

	/**
	 * Turns screen width into dp and picks a banner height in dp: below 468 gives 50, 468 to 727
	 * gives 75, and 728 or more gives 90. For example, 1080 px at density 3.0 is 360 dp and gives
	 * 50, while 1536 px at 2.0 is 768 dp and gives 90.
	 */
	public int GetBannerHeight () {
		int bannerHeight=50;
		DisplayMetrics dis =  _activity.getResources().getDisplayMetrics();
		int widthPixels = dis.widthPixels;
		float density = dis.density;
		
		int widthDp = (int)(widthPixels / density);
		if((widthDp >= 320) && (widthDp < 468)){
			bannerHeight = 50;
		}
		else if((widthDp >= 468) && (widthDp < 728)){
			bannerHeight = 75;
		}else if(widthDp >= 728){
			bannerHeight = 90;
		}
		
		return bannerHeight;
	}

	
	public static void hideNativeAd() {
		SDKAgent.hideNative(_activity);
		Log.d(TAG, "----java-----hideNativeAd---");
	}
	
	public static void setHideHomeShowInterstitial() {
	    SDKAgent.setHomeShowInterstitial(false);
	}

	
	public static boolean isDevAdSwitch() {
		return false;
	}
	
	public static void devAdClick() {
		Log.d(TAG, "-----java----devAdClick---");
	}

	/**
	 * Launches the system camera with startActivity, without a request code or output Uri, so no
	 * photo result comes back to this activity.
	 */
	public  static  void showCamera()
	{
		Log.d(TAG, "showCamera");
		_activity.cameraActivity();
		Log.d(TAG, "showCamera 1");
	}

	public void cameraActivity()
	{
		Log.d(TAG, "cameraActivity 1");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Log.d(TAG, "cameraActivity 2");
		Log.d(TAG, "cameraActivity 3");
		startActivity(intent);							 //开始Activity
		Log.d(TAG, "cameraActivity 4");
	}
}
