/*
 * Shows a teacher-comment history list in a pull-to-refresh XRecyclerView. loadData sets up the
 * list and an adapter over historyData, turns on the refresh indicator, posts the first request
 * through loadHistory, and then attaches the loading listener. Responses go to
 * TeacherCommentResponseListener together with the requested page, and finishRefresh stops
 * whichever indicator matches the mode it is given.
 */
package com.hc360.yellowpage.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.QuestionHistoryAdapter;
import com.hc360.yellowpage.entity.QuestionHistoryEntity.DataBean;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TeacherCommentActivity extends ActivityBase implements View.OnClickListener{

	private TextView backButton;
	private XRecyclerView historyList;
	ArrayList<DataBean> historyData;
	QuestionHistoryAdapter adapter;
	
	/**
	 * Both counters start at zero, and loadData asks for page 0.
	 */
	int page = 0;
	int pageCount = 0;
	@Override
	void setLayout() {
		setContentView(R.layout.activity_question_evaluate_history);
	}

	@Override
	void initViews() {
		backButton = (TextView)findViewById(R.id.back_to_before);
		historyList = (XRecyclerView)findViewById(R.id.evaluate_history_list);
	}

	@Override
	void bindListeners() {
		backButton.setOnClickListener(this); 
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_to_before:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	void loadData() {
		// Created here rather than where it is declared, so historyData stays null until loadData
		// runs.
		historyData = new ArrayList<DataBean>();
		//init list view
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
		historyList.setLayoutManager(linearLayoutManager);
		//设置刷新进度条的样式
		historyList.setRefreshProgressStyle(17);
		//设置加载更多进度条的样式
		historyList.setLoadingMoreProgressStyle(7);
		historyList.setArrowImageView(R.drawable.iconfont_downgrey);
		adapter = new QuestionHistoryAdapter(this,historyData);
		historyList.setAdapter(adapter);
		historyList.setRefreshing(true);
		historyList.setPullRefreshEnabled(true);
		// The first load asks for page 0 with mode 0; the loading listener is attached only
		// afterwards, by initPage.
		loadHistory(0,0);
		initPage();
	}
	
	final void loadHistory(int mode,int page) {
		String mUrlLine = ServerConfig.repliedQuestionsUrl;		
		Map<String, String> params = new HashMap<String,String>();
		// The request carries only userID; the page argument goes to the response listener and is
		// not sent to the server.
		params.put("userID", AppInfo.osVersion);
		RequestHelper.postWithParams(mUrlLine, params, "courseEdit",new TeacherCommentResponseListener(this,page),
				new TeacherCommentErrorListener(this));
	}
	
	/**
	 * Mode 1 ends the refresh and mode 2 ends the load-more. Mode 0 and any other value do nothing.
	 */
	final void finishRefresh(int mode) {
		switch (mode) {
		case 1:
			historyList.refreshComplete();
			break;
		case 2:
			historyList.loadMoreComplete();
			break;
		default:
			break;
		}
	}
	private void initPage(){
		historyList.setLoadingListener(new TeacherCommentRefreshListener(this));
	}
}
