/*
 * Shows the page in the "url" extra in a plain WebView titled by the "webT" extra, with zoom
 * enabled and no script bridge. WebPageClient shows the progress overlay while pages load, asks
 * for login before dialing phone links, ignores two app-specific schemes and loads every other
 * link in this same view.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppInfo;
import com.umeng.analytics.MobclickAgent;

public class WebActivity extends ActivityBase implements View.OnClickListener {
	private WebView webView;
	private View backButton;
	private LinearLayout backLayout;
	private WebPageClient webClient = new WebPageClient();

	/**
	 * Any click on a view registered with this listener closes the screen.
	 */
	@Override
	public void onClick(View v) {
		finish();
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
	
	/**
	 * Back walks the WebView history first; with no history left the activity finishes and the key
	 * also goes to the superclass.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		//函数判断返回键是否按下，webView中的后退是加载前一个页面，后退键按下后响应会回到上一页；
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
			finish();
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Unlike WebADActivity, no JavaScript bridge or EventBus registration is set up here.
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
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setAllowFileAccess(true);
		
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setAppCacheMaxSize(1024*1024*8);
		
		String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
		webSettings.setAppCachePath(appCacheDir);
		webSettings.setAppCacheEnabled(true);
		
		webView.setWebChromeClient(new WebActivityChromeClient(this));
		webView.setWebViewClient(webClient);
		String url = null;
		// A missing "webT" extra makes equals throw here, with no catch around it. Each branch
		// yields the same extra, and the page loaded is the "url" extra read again below.
		if(getIntent().getStringExtra("webT").equals("法律咨询")){
			url = getIntent().getStringExtra("url");
		} else if(getIntent().getStringExtra("webT").equals("找仓库")) {
			url = getIntent().getStringExtra("url");
		} else {
			url = getIntent().getStringExtra("url");
		}
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	public class WebPageClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			showHudProgress(WebActivity.this);
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			hideHudProgress();
		}

		/**
		 * Returns true in every case, so each link is handled here and never by WebView's default
		 * loading.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("tel:")) {
				if(TextUtils.isEmpty(AppInfo.deviceId)){

					Intent intent = new Intent(WebActivity.this, LoginActivity.class);
					intent.putExtra("114", "114");
					startActivity(intent);
				}else{
					MobclickAgent.onEvent(WebActivity.this, "call_server_in_yellowpage");
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_CALL, uri);
					// Dials immediately with request code 3; without a device id the login screen
					// is opened instead.
					startActivityForResult(intent,3);
				}
				
			} else if (url.startsWith("ctrip:") || url.startsWith("qunaraphone:")) {
				// 这些应用协议的链接不在页面内加载
			} else {
				// Every remaining link, whatever its host, loads in this view.
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			hideHudProgress();
		}
	}
}
