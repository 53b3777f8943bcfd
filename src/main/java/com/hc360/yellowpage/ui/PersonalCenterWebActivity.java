/*
 * Hosts an H5 personal-center page in a WebView and exposes native operations to its script
 * through the App object registered as "PersonCenter". loadData configures the WebView, installs
 * the bridge and clients, and loads the "url" extra, while CustomWebViewClient keeps links on the
 * H5_URL host inside the view and hands other links to the system. Bridge calls from the page
 * drive Volley order requests, preference writes, service start and stop, navigation, logout and
 * Umeng sharing. A share sets shareCallbackPending so that onResume later runs the page's
 * shareCallback(). DownloadImageTask saves the image at downloadUrl into the Download folder off
 * the main thread and toasts the outcome.
 */
package com.hc360.yellowpage.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ChangeRoleEvent;
import com.hc360.yellowpage.entity.SearchTypeSubItemEntity;
import com.hc360.yellowpage.service.GeneralLogicService;
import com.hc360.yellowpage.utils.CallbackCenter;
import com.hc360.yellowpage.utils.CommonUtils;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.view.ActionSheetDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import com.hc360.yellowpage.utils.UrlConfig;

public class PersonalCenterWebActivity extends ActivityBase implements
		android.view.View.OnClickListener {

	/**
	 * Assigned only in loadData via findViewById, so it is null until loadData has run; onKeyDown,
	 * onClick and onResume dereference it without a check.
	 */
	WebView webView;

	private CustomWebViewClient webViewClient = new CustomWebViewClient();

	/**
	 * Shows the HUD while a page loads and hides it when loading finishes or fails, and decides
	 * where each navigated link goes.
	 */
	public class CustomWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			showHudProgress(PersonalCenterWebActivity.this);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			hideHudProgress();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The method always returns true, so the WebView never follows a link by itself. tel:
			// links open the dialer via ACTION_VIEW. http or https links whose host matches
			// H5_URL's host are reloaded into this view. Anything else, including http links to
			// another host, is sent to the system, and a failure to find a handler is only
			// printed.
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			} else if ((url.startsWith("http:") || url.startsWith("https:")) && isTrustedUrl(url)) {
				view.loadUrl(url);
			} else {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return true;
		}

		private boolean isTrustedUrl(String url) {
			String host = Uri.parse(url).getHost();
			return host != null && host.equalsIgnoreCase(Uri.parse(UrlConfig.H5_URL).getHost());
		}
		

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			hideHudProgress();
		}

	}

	String orderId = null;
	String waterId = null;
	String extraValue = null;
	private com.android.volley.RequestQueue requestQueue;
	private SearchTypeSubItemEntity searchType;
	Handler handler = createHandler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestQueue = MyApplication.volleyQueue;
		EventBus.getDefault().register(this);
	}

	@Override
	void setLayout() {
		setContentView(R.layout.activity_personal_web);
	}

	@Override
	void initViews() {

	}

	@Override
	void bindListeners() {
	}

	/**
	 * With page history, Back steps the WebView back and consumes the key. Without history it sets
	 * RESULT_OK with the launching intent, finishes, and still passes the key to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {

			if (webView.canGoBack()) {
				webView.goBack(); // goBack()表示返回WebView的上一页面
				 return true;
			} else {
				setResult(RESULT_OK, getIntent());
				finish();// 结束当前页面
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	void loadData() {

		// Everything the page needs is set up here before loadUrl so that the first page already
		// has script, storage and the bridge.
		webView = (WebView) findViewById(R.id.notitle_web_view);
		webView.requestFocus();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE makes every load go to the network, while DOM storage, the database and
        // the 8 MB app cache in the app's cache directory still keep state that the page writes
        // itself.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

		// 开启 Application Caches 功能
		webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
		String appCacheDir = this.getApplicationContext().getCacheDir()
				.getAbsolutePath();
		webView.getSettings().setAppCachePath(appCacheDir);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		// 开启 DOM storage API 功能
		webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

		// The page reaches the App methods marked @JavascriptInterface as window.PersonCenter.
		webView.addJavascriptInterface(new App(), "PersonCenter"); // 与js交互
		webView.setWebChromeClient(new PersonalCenterWebChromeClient(this));
		webView.setWebViewClient(webViewClient);
		// The "url" extra decides the first page; gotoPage cases 3 and 4 start this same activity
		// with such an extra.
		webView.loadUrl(getIntent().getStringExtra("url"));
		webView.setOnLongClickListener(new WebImageLongClickListener(this));
	}

	/**
	 * Offers a single "save image" item; its listener is given this activity.
	 */
	final void showSaveImageDialog() {
		ActionSheetDialog dialogView = new ActionSheetDialog(this).createDialog().setCancelable(true).setCanceledOnTouchOutside(true)
				.addSheetItem("保存图片", ActionSheetDialog.SheetItemColor.Blue, new SaveImageSheetListener(this));
		dialogView.show();
	}

	// 付款请求
	public void createOrder(String orderId, String extraValue) {
		// Builds a GET URL of the form
		// INTERFACE_URL/mobileProduct/order/genorder?prodlist=<orderId>,1&uid=<AppInfo.osVersion>&sellerid=502&secret=<AppInfo.deviceModel>.
		// The values are appended as they are, and the response goes to the payment listeners on
		// the shared Volley queue.
		StringBuilder builder = new StringBuilder();
		builder.append(UrlConfig.INTERFACE_URL);
		builder.append("/mobileProduct/order/genorder?");
		builder.append("prodlist=").append(orderId);
		builder.append(",1");
		builder.append("&uid=").append(AppInfo.osVersion);
		builder.append("&sellerid=").append("502");
		builder.append("&secret=").append(AppInfo.deviceModel);
		final com.android.volley.toolbox.JsonObjectRequest request;
		request = new com.android.volley.toolbox.JsonObjectRequest(builder.toString(), null, new PaymentSuccessListener(this),
                new PaymentErrorListener(this));
		requestQueue.add(request);
	}

	// 获取订单流水
	public void initPage() {
		// Uses the orderId field rather than a parameter, so that field must hold the order id
		// before this is called; the response goes to PaymentResponseListener or
		// PaymentFailureListener.
		StringBuilder builder = new StringBuilder();
		builder.append(UrlConfig.INTERFACE_URL);
		builder.append("/mobileProduct/order/getwaterflow?");
		builder.append("uid=").append(AppInfo.osVersion);
		builder.append("&orderid=").append(orderId);
		builder.append("&secret=").append(AppInfo.deviceModel);
		final com.android.volley.toolbox.JsonObjectRequest request;
		request = new com.android.volley.toolbox.JsonObjectRequest(builder.toString(), null, new PaymentResponseListener(this), new PaymentFailureListener(this));
		requestQueue.add(request);
	}

	// 获取用户签名
	public void queryUserSign() {
		// Like initPage, but it sends the waterId field, which must be set beforehand.
		StringBuilder builder = new StringBuilder();
		builder.append(UrlConfig.INTERFACE_URL);
		builder.append("/mobileProduct/order/getUserSign?");
		builder.append("uid=").append(AppInfo.osVersion);
		builder.append("&waterid=").append(waterId);
		builder.append("&secret=").append(AppInfo.deviceModel);
		final com.android.volley.toolbox.JsonObjectRequest request;
		request = new com.android.volley.toolbox.JsonObjectRequest(builder.toString(), null, new PaymentResponseListener2(this), new PaymentErrorListener2(this));
		requestQueue.add(request);
	}
	
	/**
	 * Called from a field initializer, so the handler exists as soon as the activity object is
	 * constructed.
	 */
	@SuppressLint("HandlerLeak")
	private Handler createHandler() {
		return new MessageHandler(this);
	}

	/**
	 * Created once in loadData; its fields are read at that moment and are not refreshed later.
	 */
	public class App { // 提供给js调用的接口
		final PersonalCenterWebActivity activity = PersonalCenterWebActivity.this;

		/**
		 * Reads the "first" preference file when the bridge is built, so score reflects the stored
		 * value at page setup and defaults to 0.
		 */
		SharedPreferences sharedPreferences = getSharedPreferences(
				"first", 0);
		boolean isFirst = sharedPreferences.getBoolean("contactpage_isfrist",
				true);

		final int score = sharedPreferences
				.getInt("score", 0);

		// 发起付款请求
		@JavascriptInterface
		public void payRequest(String orderId, String extraValue) {
			// Forwards to createOrder; extraValue is passed along unchanged.
			createOrder(orderId, extraValue);
		}

		/**
		 * Shows one of two toasts depending on value and always returns true; no preference value
		 * is put into the editor before the commit.
		 */
		@JavascriptInterface
		public boolean onlinePhone(boolean value) {
			SharedPreferences sPreferences = getSharedPreferences("Setting",
					Context.MODE_PRIVATE);
			Editor edit = sPreferences.edit();
			sPreferences.getBoolean("handleCall", true);
			if (value) {
				CommonUtils.showToast(PersonalCenterWebActivity.this, "测试 wifi电话默认打开",
						Toast.LENGTH_LONG);
			} else {
				CommonUtils.showToast(PersonalCenterWebActivity.this, "测试 wifi电话默认关闭",
						Toast.LENGTH_LONG);
			}
			edit.commit();
			return true;
		}

		/**
		 * Stores closeFreeCall = value. true stops GeneralLogicService and false starts it, and
		 * each branch logs its own Umeng event tagged with the device IMEI.
		 */
		@JavascriptInterface
		public void takeoverDialpad(boolean value) {
			SharedPreferences sPreferences = getSharedPreferences("Setting",
					Context.MODE_PRIVATE);
			Editor edit = sPreferences.edit();
			sPreferences.getBoolean("closeFreeCall", true);
			Map<String, String> map = new HashMap<String, String>();
			 map.put("imei", CommonUtils.getImei(getApplicationContext()));
			if (value) {
				edit.putBoolean("closeFreeCall", value);
				Intent intent2 = new Intent(PersonalCenterWebActivity.this,
						GeneralLogicService.class);
				stopService(intent2);
				MobclickAgent.onEvent(PersonalCenterWebActivity.this, "my_Free_phone_settings_to_succeed", map);
			} else {
				edit.putBoolean("closeFreeCall", value);
				Intent intent2 = new Intent(PersonalCenterWebActivity.this,
						GeneralLogicService.class);
				startService(intent2);
				MobclickAgent.onEvent(PersonalCenterWebActivity.this, "my_Free_phone_settings_to_off", map);
			}
			edit.commit();
		}

		/**
		 * A blank or null deviceId sends the user to LoginActivity and nothing else runs.
		 */
		@JavascriptInterface
		public void gotoPage(int SearchType, String inputText) {
			if (AppInfo.deviceId == null || TextUtils.isEmpty(AppInfo.deviceId)) {
				Intent cIntent = new Intent(PersonalCenterWebActivity.this,
						LoginActivity.class);
				startActivity(cIntent);
				return;
			}

			searchType = new SearchTypeSubItemEntity();
			searchType.name = "全国";
			searchType.value = "中国";
			// 判断关键字是否输入
			if (TextUtils.isEmpty(inputText)) {
				// An empty inputText ends the call for every SearchType, including 3 and 4, which
				// do not use it; for example, gotoPage(3, "") opens nothing.
				return;
			}
			// Types 0 to 2 open FindCorpResultActivity with a nationwide region entity; 3 and 4
			// reopen this activity on an H5 page keyed by the RC4-encrypted deviceId; other values
			// do nothing.
			switch (SearchType) {
			case 0:
			case 1:
			case 2: {
				Intent intent = new Intent(PersonalCenterWebActivity.this,
						FindCorpResultActivity.class);
				intent.putExtra("type", SearchType);
				intent.putExtra("searchName", inputText);
				intent.putExtra("resultName", searchType);
				startActivity(intent);
			}
				break;
			// 我的任务
			case 3: {
				Intent mIntent = new Intent(PersonalCenterWebActivity.this,
						PersonalCenterWebActivity.class);
				mIntent.putExtra("url", UrlConfig.H5_URL
						+ "/page/114/person/myTask.html?phone=" + RC4Utils.encrypt(AppInfo.deviceId));
				startActivity(mIntent);
			}
				break;
			// 编辑资料
			case 4: {
				Intent mIntent = new Intent(PersonalCenterWebActivity.this,
						PersonalCenterWebActivity.class);
				mIntent.putExtra("url", UrlConfig.H5_URL + "/page/114/person/userInfoEdit.html?&phone="
						+ RC4Utils.encrypt(AppInfo.deviceId));
				startActivity(mIntent);
			}
				break;
			default:
				break;
			}
		}

		/**
		 * Lets the page close this screen with the same RESULT_OK and intent that the hardware
		 * Back key uses.
		 */
		@JavascriptInterface
		public void goBack() {
			setResult(RESULT_OK, getIntent());
			PersonalCenterWebActivity.this.finish();
		}

		/**
		 * Returns the score read when the bridge was created, not the current stored value.
		 */
		@JavascriptInterface
		public int getContactValuate() {
			return score;
		}

		@JavascriptInterface
		public void getToNativeActivity() {
			Intent intent = new Intent(PersonalCenterWebActivity.this,
					MarketingPracticeActivity.class);
			startActivity(intent);
		}

		/**
		 * Starts any class the page names, and returns the app version whether or not the start
		 * succeeded. Only ClassNotFoundException is caught.
		 */
		@JavascriptInterface
		public String getToActivity(String className) {
			try {
				Intent intent = new Intent(PersonalCenterWebActivity.this,
						Class.forName(className));
				startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			return getVersion();
		}

		@JavascriptInterface
		public String getToActivity(String className, String[] key, String[] value) {
			try {
				Intent intent = new Intent(PersonalCenterWebActivity.this,
						Class.forName(className));
				if (key != null && value != null) {
					// The loop runs over key.length, so value needs at least that many entries;
					// each pair becomes a String extra.
					for (int i = 0; i < key.length; i++) {
						intent.putExtra(key[i], value[i]);
					}
				}
				startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			return getVersion();
		}

		/**
		 * Posts LoginSuccessScriptRunnable to the WebView's thread and returns AppInfo.osVersion
		 * as a string; a null value yields the text "null".
		 */
		@JavascriptInterface
		public String getLoginUser() {
			String clientId = "";
			try {
				webView.post(new LoginSuccessScriptRunnable(this));
				clientId = "" + AppInfo.osVersion;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return clientId;
		}

		// 调用app自带的分享
		@JavascriptInterface
		public void shareByApp(final String content,
				final String targetUrl, final String title) {
			shareByApp(content, targetUrl, title, null);
		}
		
		/**
		 * Sharing must run on the UI thread, hence runOnUiThread. The flag is set at once, so the
		 * next onResume, usually on return from the share screen, notifies the page.
		 */
		@JavascriptInterface
		public void shareByApp(final String content,
				final String targetUrl, final String title, final String imagePath) {
			runOnUiThread(new WebBridgeCallRunnable(this, content,
					targetUrl, title, imagePath));
			shareCallbackPending = true;
		}

		public void umContactCount() {
			Map<String, String> map = new HashMap<String, String>();
			 map.put("imei", CommonUtils.getImei(getApplicationContext()));
			MobclickAgent.onEvent(PersonalCenterWebActivity.this, "yellowpage_item_call", map);
		}

		public void modifyAvatar() {
			CallbackCenter.getInstance().send("回调成功");
		}

		/**
		 * Clears the stored login by putting null, which removes the keys, and then resets AppInfo
		 * before opening the login screen.
		 */
		@JavascriptInterface
		public void logout() {
			Editor edit = getSharedPreferences("User",
					Context.MODE_PRIVATE).edit();
			edit.putString("phoneNumber", null);
			edit.putString("password", null);
			edit.putString("clientId", null);
			edit.putString("clientPWD", null);
			edit.putString("uid", null);
			edit.commit();
			/** 清空AppInfo中的登录信息 */
			AppInfo.setInfo(null, null, null, null, null, null, null, null);
			Intent cIntent = new Intent(PersonalCenterWebActivity.this,
					LoginActivity.class);
			// CLEAR_TOP removes activities above an existing LoginActivity in the task; this
			// activity itself is not finished here.
			cIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(cIntent);
		}

		/**
		 * Turns off the automatic update popup so that AppUpdateResponseListener handles the
		 * result of the forced check.
		 */
		@JavascriptInterface
		public void updateVersion() {
			UmengUpdateAgent.setUpdateAutoPopup(false);
			UmengUpdateAgent.setUpdateListener(new AppUpdateResponseListener(this));
			UmengUpdateAgent.forceUpdate(PersonalCenterWebActivity.this);
		}

		@JavascriptInterface
		public String getVersion() {
			String version = "";
			try {
				PackageManager packageManager = getPackageManager();
				PackageInfo packageInfo;
				packageInfo = packageManager.getPackageInfo(
						getPackageName(), 0);
				// Any failure, including a null versionName, returns the fallback message instead
				// of a version.
				version = packageInfo.versionName.trim();
			} catch (Exception e) {
				e.printStackTrace();
				version = "版本获取失败";
			}
			return version;
		}

		/**
		 * The first call ever writes the defaults isFirstLoad=false, handleCall=false and
		 * closeFreeCall=true, so it returns true until takeoverDialpad(false) changes it.
		 */
		@JavascriptInterface
		public boolean getTakeoverDialpad() {
			SharedPreferences sPreferences = getSharedPreferences("Setting",
					Context.MODE_PRIVATE);
			boolean isFirstLoad = sPreferences.getBoolean("isFirstLoad", true);
			if (isFirstLoad) {
				Editor edit = sPreferences.edit();
				edit.putBoolean("isFirstLoad", false);
				edit.putBoolean("handleCall", false);
				edit.putBoolean("closeFreeCall", true);
				edit.commit();
			}
			return sPreferences.getBoolean("closeFreeCall", true);
		}
	}

	/**
	 * A single Umeng controller, keyed "com.umeng.share", holds the content that shareToPlatforms
	 * sets before it opens the panel.
	 */
	final UMSocialService shareController = UMServiceFactory
			.getUMSocialService("com.umeng.share");
	
	public void share(String content, String targetUrl, String title) {
		shareToPlatforms(content, targetUrl, title ,null);
	}
	
	/**
	 * Only an http or https imagePath is used as a remote image; null, as sent by share and the
	 * three-argument shareByApp, or any other value falls back to the bundled icon_share_hb
	 * drawable.
	 */
	public void shareToPlatforms(String content, String targetUrl, String title, String imagePath) {
		shareController.setShareContent(content);
		UMImage image = null;
		if (imagePath != null && (imagePath.startsWith("http://") || imagePath.startsWith("https://")) ) {
			image = new UMImage(PersonalCenterWebActivity.this, imagePath);
		} else {
			Bitmap bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.icon_share_hb);
			image = new UMImage(PersonalCenterWebActivity.this, bm);
		}
		shareController.setShareImage(image);
		// targetUrl serves as both the app website and each platform's target link.
		shareController.setAppWebSite(targetUrl);
		
		// 添加QQ支持
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(
				PersonalCenterWebActivity.this,
				"YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY");
		// The handlers for QQ, QZone, WeChat and WeChat Moments are registered on every call, and
		// each platform gets its own content object with the same text, title, link and image.
		qqSsoHandler.addToSocialSDK();
		
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(content);
		qqShareContent.setTitle(title);
		qqShareContent.setTargetUrl(targetUrl);
		qqShareContent.setShareImage(image);
		shareController.setShareMedia(qqShareContent);

		// 添加QQ空间支持
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(
				PersonalCenterWebActivity.this,
				"YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY");
		qZoneSsoHandler.addToSocialSDK();

		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(content);
		qzone.setTitle(title);
		qzone.setTargetUrl(targetUrl);
		qzone.setShareImage(image);
		shareController.setShareMedia(qzone);

		// 微信
		UMWXHandler wxHandler = new UMWXHandler(
				PersonalCenterWebActivity.this,
				"YOUR_WX_APP_ID",
				"YOUR_WX_APP_SECRET");
		wxHandler.addToSocialSDK();
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(content);
		weixinContent.setTitle(title);
		weixinContent.setTargetUrl(targetUrl);
		weixinContent.setShareImage(image);
		shareController.setShareMedia(weixinContent);

		// 微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(
				PersonalCenterWebActivity.this,
				"YOUR_WX_APP_ID",
				"YOUR_WX_APP_SECRET");
		// setToCircle makes this second WeChat handler post to Moments instead of a chat.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
		// 支持微信朋友圈
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(content);
		circleMedia.setTitle(title);
		circleMedia.setShareImage(image);
		circleMedia.setTargetUrl(targetUrl);
		shareController.setShareMedia(circleMedia);
		
		// Opens the platform picker after all the media has been set; the result is not handled
		// here, and the page learns of it only through shareCallback in onResume.
		shareController.openShare(this, false);
	}
	
	/**
	 * Downloads on a background thread and shows the result text on the UI thread in
	 * onPostExecute.
	 */
	class DownloadImageTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return saveImage(params);
		}

		protected void onPostExecute(String result) {
			showToast(result);
		}

		protected String saveImage(String... arg0) {
			String result = "";
			try {
				String fileDirPath = Environment.getExternalStorageDirectory().toString();
				File dir = new File(fileDirPath + "/Download");
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// Keeps the extension of the URL's last path segment; for example,
				// ".../img/pic.png?x=1" gives ".png" and a file named <current millis>.png, while
				// a segment without a dot gives no extension.
				String lastSegment = Uri.parse(downloadUrl).getLastPathSegment();
				int flagIndex = lastSegment == null ? -1 : lastSegment.lastIndexOf(".");
				String suffix = flagIndex >= 0 ? lastSegment.substring(flagIndex) : "";
				File file = new File(fileDirPath + "/Download/"
						+ (new Date()).getTime() + suffix);
				HttpURLConnection conn = (HttpURLConnection) new URL(
						downloadUrl).openConnection();
				InputStream inputStream = null;
				FileOutputStream fos = null;
				try {
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(DOWNLOAD_IMAGE_TIME_OUT);
					// Only a 200 response supplies a stream; the connect timeout is 20 seconds and
					// no read timeout is set.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						inputStream = conn.getInputStream();
					}
					byte[] buf = new byte[4096];
					int len = 0;
					fos = new FileOutputStream(file);
					while ((len = inputStream.read(buf)) != -1) {
						fos.write(buf, 0, len);
					}
				} finally {
					// Nested finally blocks close the file, then the stream, then disconnect, so
					// each step runs even if an earlier close throws.
					try {
						if (fos != null) {
							fos.close();
						}
					} finally {
						if (inputStream != null) {
							inputStream.close();
						}
						conn.disconnect();
					}
				}
				result = "图片已保存至：" + file.getAbsolutePath();
				// The media-scanner broadcast makes the new file visible to gallery apps.
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
						Uri.fromFile(file)));
			} catch (Exception e) {
				// Any failure, from the directory through the copy, becomes a toast with the
				// exception's message.
				result = "保存失败！" + e.getLocalizedMessage();
			}

			return result;
		}

		protected void showToast(String result) {
			Toast.makeText(PersonalCenterWebActivity.this, result,
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Read by DownloadImageTask when it runs, so it must be set before the task is executed.
	 */
	String downloadUrl; // 保存图片链接
	private final static int DOWNLOAD_IMAGE_TIME_OUT = 20000;

	/**
	 * Set to false only when running the page's historyBack() throws.
	 */
	private boolean historyBackEnabled = true;
	/**
	 * Set by shareByApp and cleared by onResume after it runs javascript:shareCallback().
	 */
	private boolean shareCallbackPending = false;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.ll_common_back:
		case R.id.yellow_page_back_btn: {
			try {
				// Leaves the back navigation to the page's own historyBack() function instead of
				// the WebView history.
				webView.loadUrl("javascript:historyBack()");
			} catch(Exception e) {
				historyBackEnabled = false;
			}
		}
			break;
		}
	}

	@Override
	protected void onResume() {
		// Runs before super.onResume, and the flag is cleared so each share triggers at most one
		// callback.
		if (shareCallbackPending) {
			webView.loadUrl("javascript:shareCallback()");
			shareCallbackPending = false;
		}
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Delivered by EventBus, which is registered in onCreate and unregistered in onDestroy. The
	 * null check skips events that arrive before loadData has created the WebView.
	 */
	public void onEvent(ChangeRoleEvent msg) {
		msg.getMsg();
		boolean b = webView != null;
		if (b) {
			webView.post(new LoginSuccessRunnable2(this));
			System.out.println("javscript done..");
		}
	}
	
	@Override
	protected void onDestroy() {
		// Unregistering here keeps EventBus from holding this activity after it is destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
