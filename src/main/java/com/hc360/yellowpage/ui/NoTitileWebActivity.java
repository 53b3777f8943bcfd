/*
 * Shows the "url" extra in a WebView with no title bar and decides what each link tap does from
 * its prefix. loadData sets up the view and installs NoTitleWebClient, which shows the HUD
 * progress while a page loads and hides it once the load finishes or fails. Pressing back first
 * steps back through the web history and closes the activity only when there is none. onKeyDown
 * uses webView, which loadData assigns, so loadData must have run before any key press.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.UrlConfig;

public class NoTitileWebActivity extends ActivityBase {

	private WebView webView;
	private NoTitleWebClient webClient = new NoTitleWebClient();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.web, menu);
		return true;
	}

	@Override
	void setLayout() {
		setContentView(R.layout.activity_no_titile_web);
	}

	@Override
	void initViews() {

	}

	@Override
	void bindListeners() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// If the page history has an entry, back goes there and consumes the key; otherwise finish
		// is called and the event is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack(); // 返回前一个页面
				return true;
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	void loadData() {
		webView = (WebView) findViewById(R.id.notitle_web_view);
		// 支持获取手势焦点，输入用户名、密码或其他
		webView.requestFocus();
		// 启用JavaScript，禁止文件访问并支持缩放
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// File-scheme access is disabled for this view.
		webView.getSettings().setAllowFileAccess(false);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// 不使用缓存
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 设置DOM存储API是否开启
		webView.getSettings().setDomStorageEnabled(true);
		// 设置数据库存储API是否开启
		webView.getSettings().setDatabaseEnabled(true);
		// 设置应用缓存大小
		webView.getSettings().setAppCacheMaxSize(8192 * 1024);
		// 设置缓存路径
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAppCacheEnabled(true);
		// The chrome client is given this activity.
		webView.setWebChromeClient(new NoTitleWebChromeClient(this));
		webView.setWebViewClient(webClient);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	public class NoTitleWebClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			showHudProgress(NoTitileWebActivity.this);
		};

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			hideHudProgress();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 识别电话协议
			if (url.startsWith("url:back")) {
				finish();
			} else if (url.startsWith("tel:")) {
				// 检测是否已经登陆
				if (AppInfo.deviceId != null
						&& !TextUtils.isEmpty(AppInfo.deviceId)) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_CALL, uri);
					// ACTION_CALL dials straight away instead of opening the dialer; request code
					// 3 marks the call.
					startActivityForResult(intent, 3);
				} else {
					Intent intent = new Intent(NoTitileWebActivity.this,
							LoginActivity.class);
					intent.putExtra("114", "114");
					startActivity(intent);
				}
			} else if (url.startsWith("ctrip:")) {
				// ctrip 协议不做处理
			} else if (url.startsWith(UrlConfig.H5_URL)) {
				view.loadUrl(url);
			} else {
				Intent intent = new Intent(NoTitileWebActivity.this,
						WebActivity.class);
				intent.putExtra("webT", "网站信息");
				intent.putExtra("url", url);
				startActivity(intent);
			}
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// The progress HUD is hidden on error too, so a failed load does not leave it showing.
			hideHudProgress();
		}
	}
}
