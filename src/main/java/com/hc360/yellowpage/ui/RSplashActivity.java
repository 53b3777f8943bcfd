/*
 * Shows the launch splash screen. It closes itself when it is not the task root, and it sends one
 * market channel straight to ADActivity. Otherwise it sizes a bottom banner, starts a Baidu splash
 * ad inside adsRl with a skip label on top, and on first run asks the launcher for a home-screen
 * shortcut. The adResumed flag is set in onResume and cleared in onPause. It ties startAdIfResumed
 * to the lifecycle, so a first jump request made while paused waits until the next onResume.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.SplashAd;
import com.hc360.yellowpage.R;
import com.mcxiaoke.packer.helper.PackerNg;

public class RSplashActivity extends Activity {
	// 为true时调用startAdIfResumed()会直接跳转到ADActivity
	public boolean adResumed = false;
	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// 当前Activity不是task的根节点时直接关闭
		if (!isTaskRoot()) {
			this.finish();
			return;
		}
		String channel=PackerNg.getMarket(RSplashActivity.this);
		// Builds for one market channel skip the ad entirely, and the empty check keeps builds
		// with no channel on the ad path.
		if(!TextUtils.isEmpty(channel)&&channel.equals("xiaomi")) {
			startAdActivity();
		}else{
		RelativeLayout adsRl = (RelativeLayout) this.findViewById(R.id.adsRl);

		ImageView img = (ImageView) findViewById(R.id.ad_bootom);
		ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
		int width = com.hc360.yellowpage.utils.ScreenUtils.getScreenWidth(this);
		layoutParams.width = width;
		// Keeps the banner at a 750:240 ratio. For example, a width of 1080 gives 240 * 1080 / 750
		// = 345 after integer division; multiplying first loses less precision.
		layoutParams.height = (240 * width) / 750;
		img.setLayoutParams(layoutParams);
		img.setImageResource(R.drawable.icon_splash_bootom);

		// 创建开屏页面广告
		SplashAdListener splashAdListener1 = new SplashAdListener(RSplashActivity.this);
		// 广告位ID
		String adPlaceId = "YOUR_AD_PLACE_ID";
		new SplashAd(this, adsRl, splashAdListener1, adPlaceId, true);

		// Pins the skip label to the top-right corner of the ad container. Margins and padding are
		// raw pixels, while setTextSize(16) is in sp.
		RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
		layoutParams1.topMargin = 15;
		layoutParams1.rightMargin = 15;
		TextView skip = new TextView(RSplashActivity.this);
		skip.setText("跳过");
		skip.setTextColor(Color.WHITE);
		skip.setTextSize(16);
		skip.setGravity(Gravity.CENTER);
		skip.setPadding(30, 10, 30, 10);
		skip.setBackgroundResource(R.drawable.all_edittext_welcomebg);
		adsRl.addView(skip, layoutParams1);

		// Tapping skip leaves at once through startAdActivity, without checking adResumed.
		skip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startAdActivity();
			}
		});
		prefs = getSharedPreferences("first", MODE_PRIVATE);
		// A missing key counts as a first run, so the shortcut is requested on every launch until
		// false is stored under "isfrist".
		boolean isFirst = prefs.getBoolean("isfrist", true);
		if (isFirst) {
			createShortcut();
		}
		}
	}

	/**
	 * A call while adResumed is false only arms the flag, and a call while it is true opens
	 * ADActivity and finishes. For example, while paused the flag is false, so a call sets it
	 * true; onResume then sees true and calls again, which now jumps.
	 */
	final void startAdIfResumed() {
		Log.d("test", "this.hasWindowFocus():" + this.hasWindowFocus());
		if (adResumed) {
			// 跳转到ADActivity
			Intent intent = new Intent(this, ADActivity.class);
			startActivity(intent);
			// 关闭开屏页
			this.finish();
		} else {
			adResumed = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clearing the flag here means a request that arrives while paused is held back until
		// onResume.
		adResumed = false;
	}

	/**
	 * 跳转到ADActivity
	 */
	final void startAdActivity() {
		Intent intent = new Intent(this, ADActivity.class);
		startActivity(intent);
		// 关闭开屏页
		this.finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adResumed) {
			startAdIfResumed();
		}
		// Marks the screen as in the foreground, so a later startAdIfResumed jumps immediately.
		adResumed = true;
	}

	/**
	 * 创建快捷方式
	 */

	public void createShortcut() {
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

		// 快捷方式的标题
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
		// Asks the launcher not to add a second shortcut when one already exists.
		shortcut.putExtra("duplicate", false);

		// 快捷方式的图标
		Parcelable icon = Intent.ShortcutIconResource.fromContext(this, R.drawable.ico_app);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);

		// MAIN plus LAUNCHER makes the shortcut open this splash the same way the app icon does.
		Intent intent = new Intent(this, RSplashActivity.class);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
		sendBroadcast(shortcut); // 发送广播
	}

	/**
	 * Keeps the interstitial reachable after loadInterstitial returns; each call replaces it with
	 * a new instance.
	 */
	InterstitialAd interstitialAd;

	public void loadInterstitial(String AdPlaceId) {
		interstitialAd = new InterstitialAd(this, AdPlaceId);
		// 监听事件
		InterstitialAdListener interstitialAdListener = new InterstitialAdListener(RSplashActivity.this);
		interstitialAd.setListener(interstitialAdListener);
		// 请求广告
		interstitialAd.loadAd();
	}
}
