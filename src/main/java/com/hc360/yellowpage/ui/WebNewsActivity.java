/*
 * Shows a web page from the intent's "url" extra inside a WebView, titled with the "webT" extra.
 * The page can call back into the app through the "PersonCenter" JavaScript bridge to share, pick
 * a news type, switch the call-handling service, close the screen or log analytics.
 * NewsWebViewClient catches every navigation: tel: links lead to login or a direct call, and all
 * other URLs load in the same WebView. The client sets baiduMode and the page sets hcFlag through
 * the bridge, and onClick reads both to decide what the back control does.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.service.GeneralLogicService;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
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

import java.util.HashMap;
import java.util.Map;

/**
 * 黄页app 微新闻的web 页面
 * 
 */
public class WebNewsActivity extends ActivityBase implements View.OnClickListener {
	
	private WebView webView;
	/**
	 * Built when the activity is constructed, but only attached to the WebView in loadData.
	 */
	private NewsWebViewClient webClient = new NewsWebViewClient();
	/**
	 * Updated on every intercepted navigation that is not a tel: link.
	 */
	private String currentUrl;
	private LinearLayout backLayout;
	private int mode = 2;
	public boolean forceShare = false;
	private ImageButton backButton;
	/**
	 * Latches to true once any intercepted URL contains "m.baidu.com" and is never reset here.
	 * With it set, the back control closes or reloads the page instead of leaving navigation to
	 * the page.
	 */
	private boolean baiduMode = false;
	/**
	 * Set by the page through setHCFlg. When baiduMode is also set, the back control reloads the
	 * start URL instead of finishing.
	 */
	private boolean hcFlag = false;
	private int pageLimit = 11;
	/**
	 * One service shared by all share calls. Each call to share registers the platform handlers
	 * and media on it again.
	 */
	final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");

	@Override
	void setLayout() {
		setContentView(R.layout.activity_web);
	}

	@Override
	void initViews() {
		// Both the title-bar button and the back layout send clicks to onClick. The button's
		// listener is set in loadData.
		backButton = (ImageButton) findViewById(R.id.yellow_page_back_btn);
		backLayout = (LinearLayout) findViewById(R.id.ll_common_back);
		backLayout.setOnClickListener(this);
	}

	@Override
	void bindListeners() {

	}

	@Override
	public void onClick(View view) {
		// The page's own historyBack() script always runs first. Then, for example, baiduMode=true
		// and hcFlag=true reloads the "url" extra, baiduMode=true alone finishes, and
		// baiduMode=false leaves the page script to handle it.
		webView.loadUrl("javascript:historyBack()");
		if (baiduMode && hcFlag) {
			webView.loadUrl(getIntent().getStringExtra("url"));
		} else if (baiduMode) {
			finish();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key steps back through WebView history while there is any. Otherwise the
			// activity finishes and the key still passes to super.
			if (webView.canGoBack()) {
				webView.goBack(); // goBack()表示返回WebView的上一页面
				return true;
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	void loadData() {
		// Assumes initViews already found backButton.
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		
		TextView titleText = (TextView) findViewById(R.id.yellow_page_funcbar_title);
		titleText.setText(getIntent().getStringExtra("webT"));

		webView = (WebView) findViewById(R.id.web_view_yellowpage);
		webView.requestFocus();
		// JavaScript must be on for the bridge and for the historyBack() call in onClick.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		// Network loads skip the HTTP cache. A separate application cache of 0x800000 bytes (8
		// MiB) lives in the app's cache directory.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setAppCacheMaxSize(0x800000);
		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAppCacheEnabled(true);

		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Only methods marked @JavascriptInterface are callable from the page. They run on a
		// WebView background thread, which is why the sharing calls post to the UI thread.
		webView.addJavascriptInterface(new JavascriptBridge(), "PersonCenter");

		webView.setWebChromeClient(new WebNewsChromeClient(this));
		webView.setWebViewClient(webClient);
		// The "webT" extra must be present, because equals is called on it here.
		if (getIntent().getStringExtra("webT").equals("法律咨询")) {
			String webUrl = getIntent().getStringExtra("url");
		} else if (getIntent().getStringExtra("webT").equals("找仓库")) {
			String webUrl = getIntent().getStringExtra("url");
		} else {
			String webUrl = getIntent().getStringExtra("url");
		}
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	/**
	 * Sets the shared text, image and site once. It then registers four targets on shareService:
	 * QQ, QZone, WeChat chat and WeChat Moments. Each gets its own media object with the same
	 * text, title, target URL and image, and finally the share panel opens.
	 */
	public void share(String content, String url, String title) {
		shareService.setShareContent(content);
		// The bitmap is decoded from a drawable on every call and reused for all four platforms.
		Bitmap bitmap = BitmapFactory.decodeResource(WebNewsActivity.this.getResources(), R.drawable.icon_share_hb);
		UMImage umImage = new UMImage(WebNewsActivity.this, bitmap);
		shareService.setShareImage(umImage);
		shareService.setAppWebSite(url);
		// 添加QQ平台
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(WebNewsActivity.this, "YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
		qqSsoHandler.addToSocialSDK();
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(content);
		qqShareContent.setTitle(title);
		qqShareContent.setTargetUrl(url);
		qqShareContent.setShareImage(umImage);
		shareService.setShareMedia(qqShareContent);

		// 分享到QQ空间
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(WebNewsActivity.this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qZoneSsoHandler.addToSocialSDK();
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(content);
		qzone.setTitle(title);
		qzone.setTargetUrl(url);
		qzone.setShareImage(umImage);
		shareService.setShareMedia(qzone);

		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(WebNewsActivity.this, "YOUR_WX_APP_ID","YOUR_WX_APP_SECRET");
		wxHandler.addToSocialSDK();
		// 设置微信分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(content);
		weixinContent.setTitle(title);
		weixinContent.setTargetUrl(url);
		weixinContent.setShareImage(umImage);
		shareService.setShareMedia(weixinContent);

		// 添加微信朋友圈平台
		UMWXHandler wxCircleHandler = new UMWXHandler(WebNewsActivity.this, "YOUR_WX_APP_ID","YOUR_WX_APP_SECRET");
		// This second WeChat handler targets Moments rather than a chat.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

		// 添加微信朋友圈
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(content);
		circleMedia.setTitle(title);
		circleMedia.setShareImage(umImage);
		circleMedia.setTargetUrl(url);
		shareService.setShareMedia(circleMedia);
		shareService.openShare(WebNewsActivity.this, false);
	}
	
	/**
	 * js获取h5所传参数编码，判断调用哪个sdk方法
	 */
	public class JavascriptBridge {
		final WebNewsActivity activity = WebNewsActivity.this;

	        /**
	         * 分享页面
	         * @param text 分享文本  
	         * @param url  分享链接
	         * @param title 分享标题
	         */
	        @JavascriptInterface
	        public void shareFromeApp(String text, String url, String title) {
				// Runs the share through a runnable posted to the UI thread, then logs the
				// "ad_share_fromapp" event.
				runOnUiThread(new WebNewsCallbackRunnable(this, text, url, title));
				MobclickAgent.onEvent(WebNewsActivity.this, "ad_share_fromapp");
	        }

	        /**
	         * 微新闻标题点击
	         * @param text 被点击的微新闻标题 
	         */
	        @JavascriptInterface
	        public void showNews(String text) {
			// Stores the tapped title as NEWS_TYPE_TEXT in the "yp_news_type" preferences. commit
			// writes synchronously, so the value is saved before the broadcast is sent and
			// receivers of it read the new value. The screen then closes.
			SharedPreferences mySharedPreferences = getSharedPreferences("yp_news_type", Context.MODE_MULTI_PROCESS);
			// 实例化SharedPreferences.Editor对象
			SharedPreferences.Editor editor = mySharedPreferences.edit();
			editor.putString("NEWS_TYPE_TEXT", text);
			editor.commit();
			
			Intent it = new Intent();
			it.setAction("com.hc360.yellowpage.addnewstype");
			sendBroadcast(it);
			finish();
	        }

	    /**
	     * 提示 wifi电话默认打开或关闭
	     * @param text 是否打开
	     * @return 默认返回true
	     */
	    @JavascriptInterface
	    public boolean onlinePhone(boolean text) {
		// Shows one of two toasts chosen by the argument and always returns true. Nothing is put
		// into the "Setting" preferences.
		SharedPreferences mySettingPreferences = getSharedPreferences("Setting", Context.MODE_PRIVATE);
		// 实例化SharedPreferences.Editor对象
		SharedPreferences.Editor settingEditor = mySettingPreferences.edit();
		boolean handleCall = mySettingPreferences.getBoolean("handleCall", true);
		if(text){
			AppUtils.showToast(WebNewsActivity.this, "测试 wifi电话默认打开", 1);
		}else{
			AppUtils.showToast(WebNewsActivity.this, "测试 wifi电话默认关闭", 1);
		}
		settingEditor.commit();
		return true;
	    }

	    /**
	     * 接管拨号的接口
	     * @param isTakeover 是否接管
	     * @return 默认返回true
	     */
	    @JavascriptInterface
	    public boolean takeoverDialpad(boolean isTakeover) {
		SharedPreferences mySettingPreferences = getSharedPreferences("Setting", Context.MODE_PRIVATE);
		// 实例化SharedPreferences.Editor对象
		SharedPreferences.Editor settingEditor = mySettingPreferences.edit();
		boolean handleCall = mySettingPreferences.getBoolean("handleCall", true);
		// The mapping is inverted: takeover=true stores handleCall=false and stops
		// GeneralLogicService, and takeover=false stores true and starts it. The edit is committed
		// after either branch, and the method always returns true.
		if(isTakeover){
			settingEditor.putBoolean("handleCall", false);
			
			Intent intent = new Intent(WebNewsActivity.this,GeneralLogicService.class);
			WebNewsActivity.this.stopService(intent);
		}else{
			settingEditor.putBoolean("handleCall", true);
			
			Intent intent = new Intent(WebNewsActivity.this,GeneralLogicService.class);
			WebNewsActivity.this.startService(intent);
		}
		settingEditor.commit();
		return true;
	    }

	    @JavascriptInterface
	    public void goBack() {
	        WebNewsActivity.this.finish();
	    }

	    @JavascriptInterface
	    public void shareByApp(String text, String url, String title) {
	        // Like shareFromeApp, but the runnable also receives the WebView.
	        runOnUiThread(new WebNewsShareRunnable(this, webView, text, url, title));
	    }

	    @JavascriptInterface
	    public void setHCFlg(boolean test){
	    	hcFlag = test;
	    }
	    @JavascriptInterface
	    public void accessNewsCount(String type){
	    	// Only "list" and "details" log an event, each tagged with the device id. Any other
	    	// value is ignored, and null would throw.
	    	if(type.equals("list")){
				Map<String, String> map = new HashMap<>();
				map.put("imei", AppUtils.getDeviceId(getApplicationContext()));
				MobclickAgent.onEvent(WebNewsActivity.this, "yellowpage_news_list_show",map);
	    	}
	    	if(type.equals("details")){
				Map<String, String> map = new HashMap<>();
				map.put("imei", AppUtils.getDeviceId(getApplicationContext()));
				MobclickAgent.onEvent(WebNewsActivity.this, "yellowpage_news_details_show",map);
	    	}
	    }

		
	}
	public class NewsWebViewClient extends WebViewClient {
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			super.onPageStarted(view, url, favicon);
			// A progress HUD appears at each page start and is hidden on finish or on error.
			showHudProgress(WebNewsActivity.this);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			hideHudProgress();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			if (url.startsWith("tel:")) {
				// An empty or null AppInfo.deviceId sends the user to LoginActivity instead of
				// dialing. Otherwise ACTION_CALL dials at once, which needs the CALL_PHONE
				// permission, and returns under request code 3.
				if (AppInfo.deviceId == null || TextUtils.isEmpty(AppInfo.deviceId)) {
					// 如果用户没有登录则尝试显示登录界面
					Intent intent = new Intent(WebNewsActivity.this, LoginActivity.class);
					intent.putExtra("114" , "114");
					WebNewsActivity.this.startActivity(intent);
				} else {
					MobclickAgent.onEvent(WebNewsActivity.this, "call_server_in_yellowpage");
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_CALL, uri);
					WebNewsActivity.this.startActivityForResult(intent, 3);
				}
			} else {
				if (url.indexOf("m.baidu.com") != -1) {
					baiduMode = true;
				}
				currentUrl = url;
				view.loadUrl(url);
			}
			// Returning true for every URL means the app handles all navigation, so links never
			// leave this WebView.
			return true;
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Dismisses the HUD on failure as well.
			hideHudProgress();
		}
	}
}
