/*
 * Shows the feeds the user follows in a pull-to-refresh list backed by the community SDK. loadData
 * gets the SDK, starts loading the first page of followed feeds, and attaches an adapter built
 * over the shared feeds list. The item-click, refresh and fetch listeners all get this activity,
 * so they can reach feeds, adapter and cursor. initPage asks for the next page using the cursor
 * field.
 */
package com.hc360.yellowpage.ui;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CareFollowAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

/**
 * 帖子页里边自定义页面，即我的关注列表
 */
public class PersonalCareFollowActivity extends ActivityBase implements View.OnClickListener{
	private ImageButton backButton;//返回按钮
	XRecyclerView feedList;
	/**
	 * The adapter holds this same list, so results put into it show up once the adapter is
	 * notified.
	 */
	ArrayList<FeedItem> feeds;
	int page;
	private CommunitySDK sdk;
	/**
	 * Package-private so the fetch listeners can store the paging cursor; it stays null until
	 * something assigns it.
	 */
	String cursor;
	CareFollowAdapter adapter;
	@Override
	void setLayout() {
		setContentView(R.layout.activity_personal_care_follow);
	}

	@Override
	void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		feedList = (XRecyclerView) findViewById(R.id.care_flow_recycleview);
		
	}

	@Override
	void bindListeners() {
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_btn: 
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	void loadData() {
		sdk = CommunityFactory.getCommSDK(getApplicationContext());
		feeds = new ArrayList<FeedItem>();
		// The request starts before the list is set up; its listener gets this activity so it can
		// fill feeds and update the adapter.
		loadFirstPage();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		feedList.setLayoutManager(linearLayoutManager);
		feedList.setRefreshProgressStyle(17);
		feedList.setLoadingMoreProgressStyle(7);
		feedList.setArrowImageView(R.drawable.iconfont_downgrey);
		feedList.setItemAnimator(new DefaultItemAnimator());
		adapter = new CareFollowAdapter(feeds, getApplicationContext());
		feedList.setAdapter(adapter);
		// Shows the refresh indicator while the first page loads.
		feedList.setRefreshing(true);
		adapter.setListener(new PersonalCareFollowItemClickListener(this));
		feedList.setLoadingListener(new PersonalCareFollowRefreshListener(this));
	}
	
	/**
	 * 根据游标加载下一页
	 */
	final void initPage(){
		// Pages continue from whatever cursor was stored last, so this must run only after a fetch
		// has set it.
		sdk.fetchNextPageData(cursor, FeedsResponse.class, new PersonalCareFollowFetchListener(this));
	}
	
	/**
	 * 加载首页信息
	 */
	final void loadFirstPage(){
		sdk.fetchMyFollowedFeeds(new PersonalCareFollowRefreshFetchListener(this));
	}
	
}
