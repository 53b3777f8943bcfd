/*
 * Plays one course chapter's video and remembers where the viewer stopped. initLayout takes the
 * chapter id from the intent, adds a VideoPlayFragment for it, and registers for EventBus events
 * and connectivity broadcasts. initViews builds the player and requests the chapter detail. When a
 * ChapterDetail arrives, loadVideo restores the saved position, which is keyed by the video URL in
 * PreferenceStore, and starts loading only on Wi‑Fi or when mobile data is allowed. handleMessage
 * shows the cover, seeks and starts on event codes, and finish stores the position and reports it
 * to the server.
 */
package com.hc360.yellowpage.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ChapterDetail;
import com.hc360.yellowpage.fragment.FragmentActivityBase;
import com.hc360.yellowpage.fragment.VideoPlayFragment;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.LayoutUtils;
import com.hc360.yellowpage.utils.NetworkUtils;
import com.hc360.yellowpage.utils.PreferenceStore;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.ToastHelper;
import com.hc360.yellowpage.view.VideoPlayerView;
import com.lecloud.sdk.videoview.VideoViewListener;

import de.greenrobot.event.EventBus;

public class VideoPlayActivity extends FragmentActivityBase {
	private NetworkReceiver networkReceiver;
	/**
	 * Replaced by a new instance whenever a later chapter arrives, so other code must read this
	 * field each time rather than keep its own reference.
	 */
	VideoPlayerView videoPlayer;
	// 视频地址
	String videoUrl;
	private RelativeLayout videoContainer;
	ImageView coverImage;
	private LinearLayout controlBar;
	ChapterDetail chapter;
	/**
	 * Last known position: read from PreferenceStore in loadVideo, overwritten from the player in
	 * finish, and sent as "videopoint" by reportPlayProgress.
	 */
	private long playPosition;
	/** true:流量播放 */
	static boolean mobileDataAllowed = false;

	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;

	private int chapterId;
	/**
	 * True until the first "can play" event (208) is handled. That first event shows the clickable
	 * cover instead of starting playback, unless there is a saved position.
	 */
	private boolean firstPlay;

	/**
	 * One listener instance, attached both to the first player and to every player rebuilt in
	 * onEventMainThread.
	 */
	private VideoViewListener playerListener = new VideoPlayStateListener(this);

	@Override
	protected void onPause() {
		super.onPause();
		videoPlayer.onPause();
	}

	@Override
	public void finish() {
		// Saving under videoUrl means a later loadVideo with the same URL reads this value back
		// and resumes there.
		playPosition = videoPlayer.getplayer().getCurrentPosition();
		PreferenceStore.getInstance(this).putLong(videoUrl, playPosition);
		// chapter stays null until a ChapterDetail event arrives, and the report needs its id,
		// course id and type.
		if (null != chapter)
			reportPlayProgress();

		super.finish();
	}

	@Override
	protected void onDestroy() {
		// This undoes the EventBus registration and the receiver registration made in setLayout.
		// unregisterReceiver throws IllegalArgumentException for a receiver that was never
		// registered.
		EventBus.getDefault().unregister(this);
		unregisterReceiver(networkReceiver);
		if (videoPlayer != null) {
			videoPlayer.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		videoPlayer.onResume();
	}

	@Override
	public void initLayout() {
		getWindow().setFormat(PixelFormat.TRANSLUCENT);// 固定PlayView背景颜色, 需要放在setContentView之前
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_videoplay_layout);
		getWindow().setSoftInputMode(// 设置窗口对齐方式
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

		fragmentManager = this.getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		// The id may come as an int extra or as a string extra. A 0 from the int lookup falls back
		// to parsing the string, so "15" gives 15, and a non-numeric string makes the Integer
		// constructor throw NumberFormatException.
		chapterId = this.getIntent().getIntExtra("id", 0);
		if (chapterId == 0) {
			String s = this.getIntent().getStringExtra("id");
			if (s != null && !TextUtils.isEmpty(s)) {
				chapterId = new Integer(s).intValue();
			}
		}
		VideoPlayFragment newFrag = (VideoPlayFragment) VideoPlayFragment.newInstance(chapterId);
		this.fragmentTransaction.add(R.id.ll_videofragment_main, newFrag, "main");
		this.fragmentTransaction.commit();

		firstPlay = true;
		// Paired with the unregister calls in onDestroy.
		EventBus.getDefault().register(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		networkReceiver = new NetworkReceiver();
		registerReceiver(networkReceiver, intentFilter);

	}

	public void onEventMainThread(ChapterDetail msgUserNeed) {

		// If the current view already has a player, it is destroyed and a fresh view and cover are
		// put in the emptied container. Otherwise the view built in initViews is reused as is.
		if (videoPlayer.getplayer() != null) {
			// 析构播放组件
			videoPlayer.onDestroy();
			videoContainer.removeAllViews();

			videoPlayer = new VideoPlayerView(this);
			coverImage = new ImageView(this);
			coverImage.setImageResource(R.drawable.videopaly);
			// 添加播放器
			videoPlayer.setVideoViewListener(playerListener);

			videoContainer.addView(videoPlayer, LayoutUtils.createCenteredParams(this, 16, 9));

			// 添加封面
			LayoutParams paramsCoverImage = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			paramsCoverImage.addRule(RelativeLayout.CENTER_IN_PARENT);
			videoContainer.addView(coverImage, paramsCoverImage);

			// The rebuilt player gets VideoPlayControlsListener, while initViews attaches
			// VideoPlayResumeClickListener.
			videoPlayer.setOnpauselistern(new VideoPlayControlsListener(this));
		}

		chapter = msgUserNeed;
		// The SD URL is both the video id passed to the player and the preference key for the
		// saved position.
		videoUrl = chapter.getVideo().getSdUrl();
		loadVideo(videoUrl);
		// The cover stays hidden until handleMessage makes it visible on the next 208 event.
		if (coverImage != null)
			coverImage.setVisibility(View.GONE);
	}

	/**
	 * Sends a GET with the chapter's ids and the current playPosition. It needs chapter to be
	 * non-null.
	 */
	private void reportPlayProgress() {
		Uri.Builder uriBuilder = Uri.parse(ServerConfig.saveStudyLogUrl).buildUpon();
		uriBuilder.appendQueryParameter("userid", "" + AppInfo.osVersion);
		uriBuilder.appendQueryParameter("chapterid", "" + chapter.getId());
		uriBuilder.appendQueryParameter("courseid", "" + chapter.getCourseid());
		uriBuilder.appendQueryParameter("chaptype", "" + chapter.getType());
		uriBuilder.appendQueryParameter("videopoint", "" + playPosition);
		RequestHelper.getWithMediumTimeout(uriBuilder.toString(), "get_chapterlist",
				new VideoPlayResponseListener(this), new VideoPlayIgnoredErrorListener(this));
	}

	/**
	 * Asks for the chapter's details by chapterId. The result is handled by
	 * ChapterDetailResponseListener.
	 */
	private void loadChapterDetail() {
		Uri.Builder builder = Uri.parse(ServerConfig.chapterDetailsUrl).buildUpon();
		builder.appendQueryParameter("chapterId", "" + chapterId);
		builder.appendQueryParameter("userId", "" + AppInfo.osVersion);
		RequestHelper.getWithMediumTimeout(builder.toString(), "get_chapterlist", new ChapterDetailResponseListener(
				this), new VideoChapterIgnoredErrorListener(this));

	}

	void loadVideo(String key) {
		// The saved position is read before the network check, so it is ready when the 208 event
		// arrives. The default 0 means there is nothing to resume.
		playPosition = PreferenceStore.getInstance(this).getLong(key, 0);

		// Without Wi‑Fi and without prior consent, a dialog asks first. Its positive button
		// carries the "cancel" text and VideoPlayExitDialogListener, and its negative button the
		// "confirm" text and a listener holding the key.
		if (NetworkUtils.isWifiConnected(this) || mobileDataAllowed) {
			if (null != key) {
				Bundle bundle = new Bundle();
				bundle.putString("uuid", ServerConfig.signSecret);
				bundle.putString("vuid", key);
				bundle.putBoolean("hasSkin", true);
				videoPlayer.setDataSource(bundle);
			} else {
				ToastHelper.getInstance().show("资源无效");
			}
		} else {

			AlertDialog.Builder build = new AlertDialog.Builder(this);
			build.setMessage(getResources().getString(R.string.tips_not_wifi));
			build.setPositiveButton(getResources().getString(R.string.tips_not_wifi_cancel),
					new VideoPlayExitDialogListener(this));
			build.setNegativeButton(getResources().getString(R.string.tips_not_wifi_confirm),
					new VideoResourceDialogListener(this, key));
			build.create().show();
		}
	}

	@Override
	public void initViews() {
		videoContainer = (RelativeLayout) findViewById(R.id.videoContainer);
		coverImage = new ImageView(this);
		coverImage.setImageResource(R.drawable.videopaly);
		// The player fills a centered 16:9 area. The cover is created here but only added to the
		// container on the first 208 event.
		videoPlayer = new VideoPlayerView(this);
		videoPlayer.setVideoViewListener(playerListener);
		videoContainer.addView(videoPlayer, LayoutUtils.createCenteredParams(this, 16, 9));
		videoPlayer.setOnpauselistern(new VideoPlayResumeClickListener(this));
		loadChapterDetail();
	}

	@Override
	public void initListeners() {

	}

	@Override
	public void initData() {

	}

	/**
	 * Case 208 has two paths. On the first play the cover is added and shown, and playback starts
	 * at once only when a saved position exists. On later plays the cover is hidden and playback
	 * always starts, after seeking if playPosition is positive.
	 */
	final void handleMessage(int msg, Bundle bundle) {
		switch (msg) {
		// 可以播放
		case 208:
			if (videoPlayer != null) {
				if (firstPlay) {
					// 添加封面
					LayoutParams paramsCoverImage = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					paramsCoverImage.addRule(RelativeLayout.CENTER_IN_PARENT);
					// Removing first keeps addView from throwing IllegalStateException when the
					// cover still has this container as its parent.
					videoContainer.removeView(coverImage);// 先移除，后添加
					videoContainer.addView(coverImage, paramsCoverImage);
					videoPlayer.resetControls();

					coverImage.setVisibility(View.VISIBLE);
					coverImage.setOnClickListener(new VideoPlayStartClickListener(this));

					if (playPosition > 0) {
						videoPlayer.getplayer().seekTo(playPosition);
						videoPlayer.onStart();
						coverImage.setVisibility(View.GONE);
						ToastHelper.getInstance().show("切换至上次观看纪录");
					}
					firstPlay = false;
				} else {
					coverImage.setVisibility(View.GONE);
					coverImage.setOnClickListener(new VideoPlayStartClickListener(this));
					if (playPosition > 0) {
						videoPlayer.getplayer().seekTo(playPosition);
						ToastHelper.getInstance().show("切换至上次观看纪录");
					}
					videoPlayer.onStart();

				}
			}
			break;
		// 进度归零并上报
		case 202:
			// Zeroed before the call, so the report sends videopoint=0.
			playPosition = 0;
			reportPlayProgress();
			break;
		case 209:
			coverImage.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (videoPlayer != null) {
			videoPlayer.onConfigurationChanged(newConfig);
		}
	}


	/**
	 * Pauses playback and asks again when Wi‑Fi drops while the video is playing and mobile data
	 * has not been allowed. Regaining Wi‑Fi does nothing, so playback is not resumed here.
	 */
	class NetworkReceiver extends BroadcastReceiver {
		final VideoPlayActivity activity = VideoPlayActivity.this;

		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager connectivityManager = ((ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE));
			NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo mWiFiNetworkInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (mWiFiNetworkInfo.isConnected()) {
			} else {
				if (videoPlayer.getplayer().isPlaying() && !mobileDataAllowed) {
					videoPlayer.onPause();
					AlertDialog.Builder build = new AlertDialog.Builder(VideoPlayActivity.this);
					build.setMessage(getResources().getString(R.string.tips_not_wifi));
					build.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm),
							new VideoPlayRetryDialogListener(this));
					build.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel),
							new VideoPlayCancelDialogListener(this));
					build.create().show();
				}
			}
		}
	}
}
