/*
 * Shows the logistics query page at UrlConfig.HOST_URL plus /wxlogistics/cx.html in a WebView with
 * JavaScript, DOM storage, a database, zoom and an app cache turned on, and the HTTP cache
 * bypassed. The inner WebViewClient shows the progress bar when a page starts and hides it when
 * the page finishes, fails or is redirected. The back key walks back through WebView history
 * before it leaves the activity.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.UrlConfig;

public class ExpressageWebActivity extends ActivityBase implements
		View.OnClickListener {
	private WebView webView;
	private TextView titleView;
	private RelativeLayout backLayout;
	private ProgressBar progressBar;

	@Override
	void setLayout() {
		setContentView(R.layout.web_activity_expressage);

	}

	@Override
	void initViews() {
		webView = (WebView) findViewById(R.id.wv_expressage);
		titleView = (TextView) findViewById(R.id.tv_funcbar_title_text);
		progressBar = (ProgressBar) findViewById(R.id.myprogress);
		backLayout = (RelativeLayout) findViewById(R.id.rl_midtext_back);
		// Hidden until the first page starts loading.
		progressBar.setVisibility(View.GONE);
		titleView.setText("快递查询");

	}

	@Override
	void bindListeners() {
		backLayout.setOnClickListener(this);
	}

	@Override
	void loadData() {
		webView.requestFocus();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// LOAD_NO_CACHE makes every load ignore the HTTP cache, while the app cache set up below
		// stays on.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Caps the app cache at 8 MiB (8 * 1024 * 1024 bytes), stored under the application's
		// cache directory.
		webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
		String appCachePath = ExpressageWebActivity.this.getApplicationContext()
				.getCacheDir().getAbsolutePath();
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAppCacheEnabled(true);
		webView.setWebChromeClient(new ExpressageWebChromeClient(
				ExpressageWebActivity.this));
		// webViewClient is a field initializer, so it already exists when loadData runs.
		webView.setWebViewClient(webViewClient);
		webView.loadUrl(UrlConfig.HOST_URL + "/wxlogistics/cx.html");
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the previous page while the WebView has history; only then does the normal
		// back behavior close the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	ExpressageWebViewClient webViewClient = new ExpressageWebViewClient();

	public class ExpressageWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			progressBar.setVisibility(View.GONE);
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Hides the bar so it does not keep spinning after a failed load.
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back layout is registered, so that id is the only case.
		switch (v.getId()) {
		case R.id.rl_midtext_back:
			finish();
			break;
		}

	}
}
