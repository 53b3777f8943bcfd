/*
 * Relays download events from the download SDK to VideoSaveActivity. Start, progress, stop,
 * success, failure, cancel and init each call initPage, which rebuilds the page from the current
 * download state. The wait and rate-list callbacks leave the page unchanged.
 */
package com.hc360.yellowpage.ui;

import com.lecloud.sdk.download.info.LeDownloadInfo;
import com.lecloud.sdk.download.observer.LeDownloadObserver;

import java.util.List;

/**
 * 下载任务回调观察者<br>
 * 下载状态变化时刷新{@link VideoSaveActivity}页面
 */
class VideoSaveDownloadObserver implements LeDownloadObserver {

	/**
	 * The activity is held through this field for as long as the observer stays registered.
	 */
	final VideoSaveActivity activity;

	VideoSaveDownloadObserver(VideoSaveActivity videoSaveActivity) {
		this.activity  = videoSaveActivity;
	}

	@Override
	// 下载成功，success
	public void onDownloadSuccess(LeDownloadInfo info) {
		activity.initPage();
	}

	@Override
	// 下载暂停
	public void onDownloadStop(LeDownloadInfo info) {
		activity.initPage();
	}

	@Override
	// 下载开始
	public void onDownloadStart(LeDownloadInfo info) {
		activity.initPage();
	}

	@Override
	// 正在下载，process
	public void onDownloadProgress(LeDownloadInfo info) {

		// Runs on every progress event, so initPage is called once for each progress update.
		activity.initPage();
	}

	@Override
	// 下载失败，error
	public void onDownloadFailed(LeDownloadInfo info, String msg) {
		activity.initPage();
	}

	@Override
	// 等待中
	public void onDownloadWait(LeDownloadInfo info) {

	}

	@Override
	// 下载取消
	public void onDownloadCancel(LeDownloadInfo info) {
		activity.initPage();
	}

	@Override
	// 下载信息初始化
	public void onDownloadInit(LeDownloadInfo info, String msg) {

		activity.initPage();
	}

	@Override
	// 获取到视频码率列表
	public void onGetVideoInfoRate(LeDownloadInfo info, List<String> rateTypes) {
	}
}
