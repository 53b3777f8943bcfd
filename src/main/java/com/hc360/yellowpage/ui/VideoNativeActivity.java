/*
 * Lists the videos that the LeCloud DownloadCenter reports with download state 3, in a swipeable
 * list. The adapter and the click listeners receive this activity and the filtered list. When
 * nothing matches, the empty-state layout is shown instead. A separate path, initPage with
 * scanVideoFiles, builds VideoInfo entries by walking a folder under external storage instead of
 * asking the download center.
 */
package com.hc360.yellowpage.ui;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.VideoListAdapter;
import com.hc360.yellowpage.entity.VideoInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.SwipeListView;
import com.lecloud.sdk.download.control.DownloadCenter;
import com.lecloud.sdk.download.info.LeDownloadInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoNativeActivity extends ActivityBase implements View.OnClickListener {

	SwipeListView listView;
	private LinearLayout backLayout;
	private TextView titleView;
	private List<VideoInfo> videoInfos;
	VideoListAdapter adapter;
	private LinearLayout emptyLayout;
	DownloadCenter downloadCenter;
	/**
	 * Filled only in loadData and handed to VideoListAdapter as the list it displays.
	 */
	List<LeDownloadInfo> completedDownloads = new ArrayList<>();
	List<LeDownloadInfo> downloadInfos;

	@Override
	void setLayout() {
		setContentView(R.layout.activity_video_native);
	}

	@Override
	void initViews() {
		listView = (SwipeListView) findViewById(R.id.listview);
		backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
		titleView = (TextView) findViewById(R.id.ll_title);
		emptyLayout = (LinearLayout) findViewById(R.id.no_data_ll);
	}

	@Override
	void bindListeners() {
		backLayout.setOnClickListener(this);
	}

	@Override
	void loadData() {
		titleView.setText("已下载视频");
		downloadCenter = DownloadCenter.getInstances(getApplicationContext());
		downloadInfos = downloadCenter.getDownloadInfoList();
		// Only entries whose getDownloadState() equals 3 are copied; a null or empty list from the
		// download center leaves completedDownloads empty.
		if (downloadInfos != null && downloadInfos.size() > 0) {
			for (int i = 0; i < downloadInfos.size(); i++) {
				if (3 == downloadInfos.get(i).getDownloadState()) {
					completedDownloads.add(downloadInfos.get(i));
				}
			}
		}
		if (completedDownloads.size() > 0) {
			emptyLayout.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
		}
		// The adapter receives the width of the list's swipe-revealed right view, so its item
		// layout can match it.
		adapter = new VideoListAdapter(this, completedDownloads, listView.getRightViewWidth());
		adapter.setListener(new DownloadedVideoActionListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DownloadedVideoItemClickListener(this));
		// Registering emptyLayout as the empty view also lets the list toggle it when the
		// adapter's count changes later.
		listView.setEmptyView(emptyLayout);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back_btn:
			finish();
			break;
		}
	}

	private void initPage() {
		videoInfos = new ArrayList<VideoInfo>();
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 获取SD卡状态
			File root = Environment.getExternalStorageDirectory();// 获取SD卡根目录
			String absoultPath = root.getAbsolutePath();// 获取SD卡根目录路径
			// java.io.File normalizes the doubled separator, so this resolves to the folder named
			// by ServerConfig.videoFolderName directly under the storage root.
			File in = new File(absoultPath + "//" + ServerConfig.videoFolderName);
			scanVideoFiles(in);
		} else { // 如果SD卡不存在或无法使用，则进行提示
			Toast.makeText(VideoNativeActivity.this, "获取SD卡信息失败！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Recurses into subdirectories and adds one VideoInfo per plain file. listFiles() returns null
	 * for a missing or unreadable folder, and iterating over it throws. The catch then ends the
	 * scan of that folder only, because each recursive call has its own try, so the parent folder
	 * keeps going.
	 */
	private void scanVideoFiles(File file) {
		try {
			File files[] = file.listFiles();
			for (File file2 : files) {
				if (file2.isDirectory()) {
					scanVideoFiles(file2);
				} else {
					VideoInfo videoInfo = new VideoInfo();
					videoInfo.setName(file2.getName());
					videoInfo.setUrl(file2.getAbsolutePath());
					videoInfo.setDownloadPerSize(AppUtils.formatFileSize(file2.length()));
					// lastModified() is in milliseconds since the epoch and returns 0 when the
					// time cannot be read. The "hh" pattern gives a 12-hour hour with no AM/PM
					// marker.
					long lastTime = file2.lastModified();
					Log.e("TAG", "lastTime:::" + lastTime);
					Date date = new Date(Long.valueOf(lastTime));
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
					videoInfo.setLastTime(format.format(date));
					videoInfos.add(videoInfo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
