/*
 * Shows the downloads that are still in progress, taken from the Le Cloud DownloadCenter. Entries
 * with state 3 are skipped, and the rest are shown in a SwipeListView through a DownloadAdapter.
 * loadData does all the setup: it finds the views, registers the download observer and fills the
 * list. initPage rebuilds the same list in place and refreshes the adapter. handleDownloadAction
 * stops, resumes or retries a task depending on its state, and onDestroy removes the observer.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.DownloadAdapter;
import com.hc360.yellowpage.view.SwipeListView;
import com.lecloud.sdk.download.control.DownloadCenter;
import com.lecloud.sdk.download.info.LeDownloadInfo;
import com.lecloud.sdk.download.observer.LeDownloadObserver;

import java.util.ArrayList;
import java.util.List;

public class VideoSaveActivity extends ActivityBase implements View.OnClickListener {
	private LinearLayout backButton;
	private TextView titleView;
	SwipeListView listView;
	DownloadCenter downloadCenter;
	List<LeDownloadInfo> downloadInfos;
	private DownloadAdapter adapter;
	private String url;
	/**
	 * The same list instance is handed to the adapter and is cleared and refilled by initPage.
	 */
	List<LeDownloadInfo> downloadingList = new ArrayList<LeDownloadInfo>();
	//下载回调监听器
	private LeDownloadObserver downloadObserver = new VideoSaveDownloadObserver(this);

	@Override
	void initViews() {
	}

	@Override
	void setLayout() {
		setContentView(R.layout.activity_localsave_layout);
	}

	@Override
	void bindListeners() {
		 
	}

	@Override
	void loadData() {
		// The views are looked up here rather than in initViews, so nothing may touch them before
		// loadData has run.
		listView = (SwipeListView) findViewById(R.id.listview);
		
		backButton = (LinearLayout) findViewById(R.id.ll_back_btn);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.ll_title);
		titleView.setText("正在缓存");
		// 下载管理
		downloadCenter = DownloadCenter.getInstances(getApplicationContext());
		// Paired with unregisterDownloadObserver in onDestroy.
		downloadCenter.registerDownloadObserver(downloadObserver);
		downloadInfos = downloadCenter.getDownloadInfoList();
		if (downloadInfos != null && downloadInfos.size() > 0) {
			for (int i = 0; i < downloadInfos.size(); i++) {
				// Entries in state 3 are left out here and in initPage alike.
				if(downloadInfos.get(i).getDownloadState()!=3)
					downloadingList.add(downloadInfos.get(i));
			}
		}
		// 初始化Adapter
		adapter = new DownloadAdapter(VideoSaveActivity.this,
				listView.getRightViewWidth(), new VideoSaveDeleteListener(this),
				new VideoSaveNoopListener(this), downloadingList);
		listView.setAdapter(adapter);
		url = this.getIntent().getStringExtra("url");

		listView.setOnItemClickListener(new VideoSaveItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back_btn:
			finish();
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	/**
	 * 更新下载列表状态
	 */
	final void initPage() {
		downloadInfos = downloadCenter.getDownloadInfoList();
		// The list is cleared before refilling, so entries that reached state 3 or were removed
		// drop out.
		downloadingList.clear();
		if (downloadInfos != null&&downloadInfos.size() > 0) {
				for (int i = 0; i < downloadInfos.size(); i++) {
					if(downloadInfos.get(i).getDownloadState()!=3)
						downloadingList.add(downloadInfos.get(i));
				}
		}
		adapter.setDownloads(downloadingList);
		adapter.notifyDataSetChanged();
	}
	/**
	 * 检测指定位置的子View是否可见
	 */
	private boolean isItemVisible(int position) {
		// The check is inclusive at both ends: with rows 5 to 9 visible, position 7 and position 9
		// both return true.
		int first = listView.getFirstVisiblePosition();
		int last = listView.getLastVisiblePosition();
		return first <= position && position <= last;
	}
	/**
	 *拿到指定位置的ViewHolder 
	 * */
	private DownloadAdapter.DownloadViewHolder getItemHolder(int position) {
		// Converts an adapter position into a child index. Position 7 with first visible 5 gives
		// child 2. For a position outside the visible range, getChildAt returns null and getTag
		// then throws, so callers should check isItemVisible first.
		int index = position - listView.getFirstVisiblePosition();
		View view = listView.getChildAt(index);
		return (DownloadAdapter.DownloadViewHolder) view.getTag();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (downloadCenter != null) {
			downloadCenter.unregisterDownloadObserver(downloadObserver);
		}
	}
	/** 处理下载事件 */
	void handleDownloadAction(LeDownloadInfo downloadInfo) {
		// States 4 and 6 both retry, state 3 does nothing, state 7 shows a toast, and any other
		// state is ignored.
		if (downloadInfo.getDownloadState() == 1) {
			// 终止下载任务
			downloadCenter.stopDownload(downloadInfo);
		} else if (downloadInfo.getDownloadState() == 2) {
			// 恢复下载
			downloadCenter.resumeDownload(downloadInfo);
		} else if (downloadInfo.getDownloadState() == 4) {
			// 重新下载
			downloadCenter.retryDownload(downloadInfo);
		} else if (downloadInfo.getDownloadState() == 3) {
		} else if (downloadInfo.getDownloadState() == 6) {
			// 重新下载
			 downloadCenter.retryDownload(downloadInfo);
		} else if (downloadInfo.getDownloadState() == 7) {
			Toast.makeText(getApplicationContext(), "没有权限下载啊啊啊啊", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
