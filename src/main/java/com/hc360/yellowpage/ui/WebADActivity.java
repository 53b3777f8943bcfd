/*
 * Shows a web page named by the launching intent's "url" extra in a WebView, with the "webT" extra
 * as the title bar text. The page's script can reach the app through the JsBridge object
 * registered as "PersonCenter", which opens activities, records analytics events, writes
 * preferences, starts or stops GeneralLogicService and opens the share panel. AdWebViewClient
 * routes each link the page follows: phone links, links on the H5_URL host and all other links are
 * handled differently, and the last in-place link is kept in lastUrl. The EventBus registration
 * made in loadData is undone in onDestroy, and ChangeRoleEvent deliveries are forwarded to the
 * WebView's thread.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ChangeRoleEvent;
import com.hc360.yellowpage.entity.SearchTypeSubItemEntity;
import com.hc360.yellowpage.service.GeneralLogicService;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.UrlConfig;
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

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 展示网络连接的主界面
 */
public class WebADActivity extends ActivityBase implements View.OnClickListener {
	WebView webView;
	private ImageButton backButton;
	private LinearLayout backLayout;
	/**
	 * Source address for DownloadImageTask, read when the task runs, so it must hold a URL before
	 * the task is executed.
	 */
	String downloadUrl;
	/**
	 * Set only when shouldOverrideUrlLoading keeps a link on the H5_URL host in this WebView; null
	 * until then.
	 */
	String lastUrl;
	private SearchTypeSubItemEntity searchType;
	
	private AdWebViewClient webClient = new AdWebViewClient();

	/**
	 * Both back views finish the activity, yet execution continues past the switch, so every
	 * click, on these or any other view, also asks the page to run its historyBack() function.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.yellow_page_back_btn:
		case R.id.ll_common_back:
			finish();
			break;
		}
		// loadUrl with a "javascript:" URL runs the script in the current page; the catch handles
		// only exceptions thrown by the call itself, not script errors inside the page.
		try{
			webView.loadUrl("javascript:historyBack()");
		}catch(Exception e){
			// If lastUrl is still null here, indexOf throws a NullPointerException out of onClick.
			// A lastUrl carrying "hcFlg=1" only reads the "url" extra, and finish in the else
			// branch runs only if exitPending was cleared first.
			if(lastUrl.indexOf("hcFlg=1")!=-1){
				Intent intent = getIntent();
				String url = intent.getStringExtra("url");
					
			}else{
				if(!exitPending){
					exitPending=true;
					finish();
				}
					
			}
					
		}
	}

	@Override
	void setLayout() {
		setContentView(R.layout.activity_web);
	}

	@Override
	void initViews() {
		backButton = (ImageButton) findViewById(R.id.yellow_page_back_btn);
		backLayout = (LinearLayout) findViewById(R.id.ll_common_back);
		backLayout.setOnClickListener(this);
	}

	@Override
	void bindListeners() {
	}
	
	
	private int pageType = 2;
	private boolean exitPending = true;
	/**
	 * Back steps through the WebView history first and is consumed; once there is no history the
	 * activity finishes and the key also goes on to the superclass handler.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		//函数判断返回键是否按下，webView中的后退是加载前一个页面，后退键按下后响应会回到上一页；
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}else{
				finish();
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Reads the title and URL from the intent, configures the WebView, attaches the bridge and
	 * clients, loads the page and registers for EventBus events, in that order.
	 */
	@Override
	void loadData() {
		
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		TextView v = (TextView) this.findViewById(R.id.yellow_page_funcbar_title);
		Intent intent = getIntent();
		String title = intent.getStringExtra("webT");
		v.setText(title);

		webView = (WebView) findViewById(R.id.web_view_yellowpage);
		webView.requestFocus();
		WebSettings webSettings = webView.getSettings();
		// JavaScript must be on for the PersonCenter bridge and for the historyBack() call made
		// from onClick.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setAllowFileAccess(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // 1024*1024*8 is 8,388,608 bytes, the application cache limit, with the cache files placed
        // under the app's private cache directory.
        webView.getSettings().setAppCacheMaxSize(1024*1024*8);
        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCacheDir);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
		//这里是添加与js交互的接口
		//定义与网页交互的js对象，并注册为“PersonCenter”
		webView.addJavascriptInterface(new JsBridge(),"PersonCenter");
		// Long-click and chrome handling are supplied by separate classes; the WebViewClient is
		// the single AdWebViewClient instance held in webClient.
		webView.setOnLongClickListener(new WebViewLongClickListener(this));
		webView.setWebChromeClient(new WebADChromeClient(this));
		webView.setWebViewClient(webClient);
		// Whichever title matches, the branches only read the "url" extra. If "webT" is missing,
		// equals throws a NullPointerException that is caught and printed here, and loading still
		// goes ahead.
		try {
			if(getIntent().getStringExtra("webT").equals("法律咨询")){
				String url = getIntent().getStringExtra("url");
			} else if(getIntent().getStringExtra("webT").equals("找仓库")){
				getIntent().getStringExtra("url");
			} else { 
				getIntent().getStringExtra("url");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		webView.loadUrl(getIntent().getStringExtra("url"));
		// Paired with the unregister in onDestroy; without it, ChangeRoleEvent is never delivered
		// to onEvent.
		EventBus.getDefault().register(this);
		
	}
	
	/**
	 * Shares with no image URL, so the four-argument form falls back to the bundled drawable.
	 */
	public void share(String content, String link, String title) {
		share(content, link, title, null);
	}
	
	/**
	 * Puts the same text, title, link and image on four targets of the Umeng share service (QQ, QQ
	 * Zone, WeChat friends and WeChat Moments), then opens its panel.
	 */
	public void share(String content, String link, String title, String imageUrl) {
		// 设置分享内容
		shareService.setShareContent(content);
		// 设置分享图片
		
		UMImage imageShare;
		// Only an http or https address is used as a remote image; null or any other value, such
		// as a relative path, uses the icon_share_hb drawable.
		if (imageUrl != null && (imageUrl.startsWith("http://")  || imageUrl.startsWith("https://") )) {
			imageShare = new UMImage(this, imageUrl);
		} else {
			Bitmap bitmap = BitmapFactory.decodeResource(WebADActivity.this.getResources(), 
					R.drawable.icon_share_hb);
					imageShare = new UMImage(this, bitmap);
		}
		shareService.setShareImage(imageShare);
		
		
		// 设置分享到QQ空间的地址
		shareService.setAppWebSite(link);

		// 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(WebADActivity.this, "YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY");
		// Each share call adds fresh handlers to the shared shareService before its media are set.
		qqSsoHandler.addToSocialSDK();
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(content);
		qqShareContent.setTitle(title);
		qqShareContent.setTargetUrl(link);
		qqShareContent.setShareImage(imageShare);
		shareService.setShareMedia(qqShareContent);
		// 参数1为当前Activity，参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(WebADActivity.this, "YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY");
		qZoneSsoHandler.addToSocialSDK();
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(content);
		qzone.setTitle(title);
		qzone.setTargetUrl(link);
		qzone.setShareImage(imageShare);
		shareService.setShareMedia(qzone);
		UMWXHandler wxHandler = new UMWXHandler(this, "YOUR_WEIXIN_APP_ID",
				"YOUR_WEIXIN_APP_SECRET");
		wxHandler.addToSocialSDK();
			// 设置微信好友分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		// 设置分享文字
		weixinContent.setShareContent(content);
		// 设置title
		weixinContent.setTitle(title);
		// 设置分享内容跳转URL
		weixinContent.setTargetUrl(link);
		// 设置分享图片
		weixinContent.setShareImage(imageShare);
		shareService.setShareMedia(weixinContent);
		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(this, "YOUR_WEIXIN_APP_ID",
				"YOUR_WEIXIN_APP_SECRET");
		// setToCircle(true) makes this second WeChat handler target Moments rather than a single
		// chat.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(content);
		// 设置朋友圈title
		circleMedia.setTitle(title);
		circleMedia.setShareImage(imageShare);
		circleMedia.setTargetUrl(link);
		shareService.setShareMedia(circleMedia);
		// Opens the platform selection panel on this activity after all media have been set.
		shareService.openShare(this, false);
	}

	// 弹出保存图片的选项
	final void initPage() {
	        // Builds a cancelable action sheet with one item; the item's action lives in
	        // ActionSheetClickListener.
	        new ActionSheetDialog(this).createDialog().setCancelable(true)
	                .setCanceledOnTouchOutside(true)
	                .addSheetItem("保存图片", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetClickListener(this)).show();
	}
	
	//定义JavaScript对象
	public class JsBridge {
		final WebADActivity activity = WebADActivity.this;
		/**
		 * Page script calls these methods as PersonCenter.name(...). They run on a WebView
		 * background thread rather than the UI thread, which is why the UI work below is posted
		 * with runOnUiThread or webView.post.
		 */
		@JavascriptInterface
		public void goBack(){
			WebADActivity.this.setResult(Activity.RESULT_OK, WebADActivity.this.getIntent());
			WebADActivity.this.finish();
		}
		
		/**
		 * uriString must be a fully qualified class name in the app; an unknown name is only
		 * printed, and the app version is returned either way.
		 */
		@JavascriptInterface
		public String getToActivity(String uriString){
			try {
				Intent intent = new Intent(WebADActivity.this,Class.forName(uriString));
				WebADActivity.this.startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			return getVersion();
		}
		
		@JavascriptInterface
		public String getToActivity(String uriString,String[] key,String[] value){
			try {
				Intent intent = new Intent(WebADActivity.this,Class.forName(uriString));
				// Keys and values are paired by index. If value is shorter than key, the loop
				// throws ArrayIndexOutOfBoundsException, which the ClassNotFoundException catch
				// does not handle.
				if(key != null && value != null){
					int index;
					for (index = 0; index < key.length; index++) {
						intent.putExtra(key[index], value[index]);
					}
				}
				WebADActivity.this.startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			return getVersion();
		}
		
		/**
		 * Returns the trimmed versionName, or the fixed fallback text if the package lookup fails.
		 */
		@JavascriptInterface
		public String getVersion(){
			String version = "版本获取失败";
			try {
				version = WebADActivity.this.getPackageManager().getPackageInfo(WebADActivity.this.getPackageName(), 0).versionName.trim();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return version;
		}
		
		/**
		 * The posted runnable runs later on the UI thread, so the returned value never depends on
		 * it: the caller gets AppInfo.osVersion as a string, or "" if posting throws.
		 */
		@JavascriptInterface
		public String getLoginUser(){
			String user = "";
			try {
				WebADActivity.this.webView.post(new WebADLoginRunnable(this));
				user += AppInfo.osVersion;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return user;
		}
		
		
		public void onImgclick(String imgUrl) {
		}
	
		/**
		 * 按类型跳转到搜索结果或个人中心页面，未登录时跳转到登录页面
		 */
		@JavascriptInterface
		public void gotoPage(int type, String name) {
			// An empty AppInfo.deviceId is treated as not logged in, and only the login screen is
			// opened.
			if(TextUtils.isEmpty(AppInfo.deviceId)){

				Intent intent = new Intent(WebADActivity.this, LoginActivity.class);
				startActivity(intent);
				return;
			}
			// Every search opened from here is scoped to the whole country through this default
			// entity.
			searchType = new SearchTypeSubItemEntity();
			searchType.name = "全国";
			searchType.value = "中国";
			// An empty name, or a type outside 0 to 4, opens nothing.
			if (!TextUtils.isEmpty(name)) {
				switch (type) {
				case 0:
				case 1:
				case 2:
					Intent intent = new Intent(WebADActivity.this, FindCorpResultActivity.class);
					intent.putExtra("type", type);
					intent.putExtra("searchName", name);
					intent.putExtra("resultName", searchType);
					startActivity(intent);
					break;
				case 3:
					Intent orderIntent = new Intent(WebADActivity.this,
							PersonalCenterWebActivity.class);
					// The phone parameter carries RC4Utils.encrypt(deviceId); for type 3 the URL
					// is baseUrl + "/page/114/person/myTask.html?phone=" + that value.
					orderIntent.putExtra("url", ServerConfig.baseUrl + "/page/114/person/myTask.html?" + "phone=" +RC4Utils.encrypt(AppInfo.deviceId));
					startActivity(orderIntent);
					break;
				case 4:
					Intent grzxIntent = new Intent(WebADActivity.this,
							PersonalCenterWebActivity.class);
					// Here the query starts with "?&", giving baseUrl +
					// "/page/114/person/userInfoEdit.html?&phone=" + the encrypted id.
					grzxIntent.putExtra("url", ServerConfig.baseUrl + "/page/114/person/userInfoEdit.html?"+"&" + "phone=" + RC4Utils.encrypt(AppInfo.deviceId));
					startActivity(grzxIntent);
					break;
				}
			}
			
		
			
		}
		
		/**
		 * Stores the id for other processes, announces it with the addnewstype broadcast, then
		 * closes this screen.
		 */
		@JavascriptInterface
		public void showNews(String id) {
			SharedPreferences sp = WebADActivity.this.getSharedPreferences("yp_news_type", Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor editor = sp.edit();  
			editor.putString("NEWS_TYPE_TEXT", id);  
			// commit writes synchronously, so the value is on disk before the broadcast below is
			// sent and its receivers read it.
			editor.commit();  
			Intent intent = new Intent();
			intent.setAction("com.hc360.yellowpage.addnewstype");
			WebADActivity.this.sendBroadcast(intent);
			finish();
		}
		
		
		//统计新闻列表和详情的展示
		@JavascriptInterface
		public void accessNewsCount(String page){
			// Only "list" and "details" record an event, each tagged with the device IMEI; a null
			// page throws NullPointerException at equals.
			if(page.equals("list")){
				Map<String, String> map = new HashMap<String, String>();
				String imei = AppUtils.getDeviceId(getApplicationContext());
				map.put("imei", imei);
				MobclickAgent.onEvent(WebADActivity.this, "yellowpage_news_list_show", map);
			}
			if(page.equals("details")){
				Map<String, String> map = new HashMap<String, String>();
				String imei = AppUtils.getDeviceId(getApplicationContext());
				map.put("imei", imei);
				MobclickAgent.onEvent(WebADActivity.this, "yellowpage_news_details_show", map);
			}
			
		}
		
		
		@JavascriptInterface
		public void shareFromeApp(String imgUrl, String title, String link) {
			// Sharing is handed to the UI thread, while the analytics event is recorded right away
			// on the bridge thread.
			WebADActivity.this.runOnUiThread(new WebADCallbackRunnable(this, imgUrl,
					title, link));
			
			MobclickAgent.onEvent(WebADActivity.this, "ad_share_fromapp");
		}
		/**
		 * 通过webview分享
		 * 
		 * @param content
		 *            分享的内容
		 * @param link
		 *            分享的地址
		 * @param title
		 *            分享的标题
		 */
		@JavascriptInterface
		public void shareByApp(String content, String link, String title) {
			shareByApp(content, link, title, null);
		}
		
		@JavascriptInterface
		public void shareByApp(String content, String link, String title, String icon) {
			// The three-argument overload passes a null icon, so share falls back to the bundled
			// image.
			runOnUiThread(new WebADShareRunnable(this, content, link, title, icon));
		}

		/**
		 * Only shows a toast chosen by isOn. The handleCall value it reads is unused, the commit
		 * writes no changes, and it always returns true.
		 */
		@JavascriptInterface
		public boolean onlinePhone(boolean isOn) {
			SharedPreferences settings = getSharedPreferences("Setting",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = settings.edit();
			// A missing flag reads as true.
			boolean isTakeoverDialpad = settings.getBoolean("handleCall", true);// 没有标志，算接管
			if(isOn) {
				AppUtils.showToast(WebADActivity.this, "测试 wifi电话默认打开", Toast.LENGTH_LONG);
			} else {
				AppUtils.showToast(WebADActivity.this, "测试 wifi电话默认关闭", Toast.LENGTH_LONG);
			}
			ed.commit();
			return true;
		}

		@JavascriptInterface
		public boolean takeoverDialpad(boolean taking) {
			SharedPreferences settings = getSharedPreferences("Setting",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = settings.edit();
			boolean isTakeoverDialpad = settings.getBoolean("handleCall", true);// 没有标志，算接管
			// The flag is inverted relative to the argument: taking=true stores handleCall=false
			// and stops GeneralLogicService, while false stores true and starts it. The result is
			// always true.
			if (taking) {// stop
				ed.putBoolean("handleCall", false);
				Intent mintent = new Intent(WebADActivity.this, GeneralLogicService.class);
				WebADActivity.this.stopService(mintent);
			} else {
				ed.putBoolean("handleCall", true);
				Intent mintent = new Intent(WebADActivity.this, GeneralLogicService.class);
				WebADActivity.this.startService(mintent);
			}
			ed.commit();
			return true;
		}
	}
	
	/**
	 * Downloads the file at downloadUrl on a worker thread, then shows the outcome message as a
	 * toast on the UI thread.
	 */
	class DownloadImageTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... params) {
			return downloadImage(params);
		}
		
		@Override
		protected void onPostExecute(String result) {
			showToast(result);
		}
		
		/**
		 * The params are ignored; the address comes from the downloadUrl field. The file is named
		 * with the current time in milliseconds plus the URL's text from its last '.', so
		 * ".../b.jpg" saved at 1000 ms becomes "/Download/1000.jpg".
		 */
		protected String downloadImage(String... params) {
			String result = "";
			try {
				String file = Environment.getExternalStorageDirectory().toString() ;
				File myDirectory = new File(file + "/Download");
				if (!myDirectory.exists()) {
					myDirectory.mkdirs();
				}
				int index = downloadUrl.lastIndexOf(".");
				String suffix = downloadUrl.substring(index);
				File f = new File(file + "/Download/" + new Date().getTime() + suffix);
				HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
				conn.setRequestMethod("GET");
				conn.setConnectTimeout(20 * 1000);
				InputStream is = null;
				// On any status other than 200, is stays null and the read below throws, which the
				// catch turns into the failure message.
				if (conn.getResponseCode() == 200) {
					is = conn.getInputStream();
				}
				byte[] buffer = new byte[4096];
				int len = 0;
				FileOutputStream outStream = new FileOutputStream(f);
				while ((len = is.read(buffer)) != -1) {
					outStream.write(buffer, 0, len);
				}
				outStream.close();
				result = "图片已保存至：" + f.getAbsolutePath();
				// Asks the media scanner to index the new file so gallery apps can find it.
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f));
				WebADActivity.this.sendBroadcast(intent);
			} catch (Exception e) {
				result = "保存失败！" + e.getLocalizedMessage();
			}
			return result;
		}
		
		protected void showToast(String result) {
			Toast.makeText(WebADActivity.this, result, Toast.LENGTH_SHORT).show();
		}
	}
	//监听事件定义  
	public class AdWebViewClient extends WebViewClient {	
		
		/**
		 * Each page start logs the URL and shows the progress overlay, and each finish or load
		 * error hides it.
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			Log.d("url", url);
			showHudProgress(WebADActivity.this);
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			hideHudProgress();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Always returns true, so the WebView never loads a link itself: it is dialed, loaded
			// here explicitly or handed to WebActivity.
			if (url.startsWith("tel:")) {
				if(TextUtils.isEmpty(AppInfo.deviceId)){

					Intent intent = new Intent(WebADActivity.this, LoginActivity.class);
					intent.putExtra("114", "114");
					startActivity(intent);
				}else{
					MobclickAgent.onEvent(WebADActivity.this, "call_server_in_yellowpage");
					Uri uri = Uri.parse(url);
					// ACTION_CALL dials at once without the dialer screen, using request code 3.
					Intent intent = new Intent(Intent.ACTION_CALL, uri);
					
					startActivityForResult(intent,3);
				}
				
			}  else if (isTrustedUrl(url)) {
				// Only links on the same host as UrlConfig.H5_URL, compared case-insensitively,
				// stay in this WebView with the bridge attached; other hosts open in WebActivity,
				// which has no PersonCenter bridge.
				lastUrl = url;
				view.loadUrl(url);
			} else {
				Intent intent = new Intent(WebADActivity.this, WebActivity.class);
				intent.putExtra("webT", "网站信息");
				intent.putExtra("url", url);
				startActivity(intent);
			}
			return true;
		}

		/**
		 * A URL with no host, such as one with a scheme like "mailto:", yields false here.
		 */
		private boolean isTrustedUrl(String url) {
			String host = Uri.parse(url).getHost();
			return host != null && host.equalsIgnoreCase(Uri.parse(UrlConfig.H5_URL).getHost());
		}

		/**
		 * Hides the overlay so a failed load does not leave it on screen, since onPageFinished is
		 * not relied on to clear it.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			hideHudProgress();
		}
	}
	
	/**
	 * EventBus calls onEvent on the posting thread, so the work is posted to the WebView to run on
	 * the UI thread; nothing happens before loadData has set webView.
	 */
	public void onEvent(ChangeRoleEvent event) {
		if(webView != null) {
			webView.post(new LoginSuccessRunnable(this));
		}
	}
	
	/**
	 * Unregisters before the superclass teardown so that no event reaches this activity after it
	 * is destroyed.
	 */
	@Override 
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

 	private int requestCode = 11;
    /**
     * 分享接口
     */
    final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
}
