/*
 * Paged list of offline study classes shown in a pull-to-refresh XRecyclerView. bindListeners sets
 * up the layout manager, progress styles, loading listener and adapter over reportList, then turns
 * on the refresh indicator. initPage fetches the page named by the page field; the response and
 * error go to listener classes that receive this activity. loadData does nothing.
 */
package com.hc360.yellowpage.ui;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.StudyClassAdapter;
import com.hc360.yellowpage.entity.StudyClassModel;
import com.hc360.yellowpage.entity.StudyClassModel.MsgBodyEntity;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class StudyReportActivity extends ActivityBase implements View.OnClickListener{

	private LinearLayout backLayout;
	private TextView titleText;
	XRecyclerView reportListView;
	private StudyClassAdapter adapter;
	StudyClassModel classModel;
	int pageCount;
	/**
	 * Starts at 1 and is sent as the "page" query parameter by initPage.
	 */
	int page = 1;
	ArrayList<MsgBodyEntity> reportList = new ArrayList<MsgBodyEntity>();
	@Override
	void setLayout() {
		setContentView(R.layout.activity_studyreport_layout);
	}
	@Override
	void initViews() {
		backLayout=(LinearLayout) findViewById(R.id.ll_back_btn);
		backLayout.setOnClickListener(this);
		titleText=(TextView) findViewById(R.id.ll_title);
		titleText.setText("学习报名");
		reportListView = (XRecyclerView)findViewById(R.id.study_xrecyclerview);
	}

	@Override
	void bindListeners() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
		reportListView.setLayoutManager(linearLayoutManager);

		//设置刷新进度条的样式
		reportListView.setRefreshProgressStyle(17);
		//设置加载更多进度条的样式
		reportListView.setLoadingMoreProgressStyle(7);
		reportListView.setArrowImageView(R.drawable.iconfont_downgrey);
		//设置监听
		reportListView.setLoadingListener(new StudyReportRefreshListener(this));

		// The adapter wraps reportList itself, so entries added to that list appear once the
		// adapter is notified.
		adapter =new StudyClassAdapter(reportList,this);
		reportListView.setAdapter(adapter);
		// Turns on the refresh indicator as soon as the list is set up.
		reportListView.setRefreshing(true);
		adapter.setOnItemClickListener(new StudyReportItemClickListener(this));
	}

	@Override
	void loadData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back_btn:
			finish();
			break;

		default:
			break;
		}
	}
	final void initPage() {
		String url = ServerConfig.offlineClassListUrl;
		Uri.Builder builder = Uri.parse(url).buildUpon();
		// Example: with page 1, the request goes to offlineClassListUrl with page=1 added to its
		// query string, under the request tag "get_labs".
		builder.appendQueryParameter("page", page+"");
		RequestHelper.getWithMediumTimeout(builder.toString(),"get_labs", new StudyReportResponseListener(this), new StudyReportErrorListener(this));
	}
}
