/*
 * Shows the feed of one community topic in a pull-to-refresh list, using the topic id from the
 * "topid" intent extra. initViews sets up the list and header, and initPage builds an empty feeds
 * list that is shared with a new HotCommunityAdapter. loadTopicFeed then fetches the first page
 * through the community SDK, but only for a logged-in user. loadNextPage and refreshTopicFeed
 * issue the later SDK calls, and each call passes this activity to a listener object that receives
 * the response.
 */
package com.hc360.yellowpage.ui;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.HotCommunityAdapter;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.core.utils.CommonUtils;

import java.util.ArrayList;

public class TopicActivity extends ActivityBase {

	/**
	 * Token passed unchanged to fetchNextPageData; it is package-visible, so other classes in this
	 * package can set it.
	 */
	String nextPageToken;
	private String topicId;
	ArrayList<FeedItem> feeds;
	HotCommunityAdapter adapter;
	private CommunitySDK sdk;

	private TextView titleView;
	private LinearLayout backLayout;

	XRecyclerView recyclerView;

	@Override
	void setLayout() {
		setContentView(R.layout.activity_topic_layout);
	}

	@Override
	void initViews() {
		// Sets a static flag in ServerConfig; because it is static, it stays set after this
		// activity finishes.
		ServerConfig.enabledFlagTwo=true;
		topicId = getIntent().getStringExtra("topid");
		sdk = CommunityFactory.getCommSDK(getApplicationContext());
		recyclerView = (XRecyclerView) findViewById(R.id.hotcommunity_recycleview);
		titleView = (TextView) findViewById(R.id.ll_title);
		titleView.setText("话题");
		backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
		backLayout.setOnClickListener(new TopicCloseClickListener(this));
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setRefreshProgressStyle(17);
		recyclerView.setLoadingMoreProgressStyle(7);
		recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
	}

	@Override
	void bindListeners() {
		recyclerView.setLoadingListener(new TopicRefreshListener(this));
	}

	@Override
	void loadData() {
		initPage();
		loadTopicFeed();
	}

	private void initPage() {
		feeds = new ArrayList<>();
		adapter = new HotCommunityAdapter(feeds, this);
		recyclerView.setAdapter(adapter);
		recyclerView.setRefreshing(true);
		adapter.setViewClickListener(new TopicFeedClickListener(this));
		adapter.setItemClickListener(new TopicCommentClickListener(this));
		// The recycler view keeps a single loading listener, so this replaces the
		// TopicRefreshListener from bindListeners if that method ran earlier.
		recyclerView.setLoadingListener(new TopicLoadMoreListener(this));
	}

	private void loadTopicFeed() {
		// When the user is not logged in, nothing is fetched and the list is hidden, although
		// initPage has already put it into the refreshing state.
		if (CommonUtils.isLogin(this)) {
			sdk.fetchTopicFeed(topicId, new TopicFeedsFetchListener(this));
			recyclerView.setVisibility(View.VISIBLE);
		} else {
			recyclerView.setVisibility(View.GONE);
		}
	}

	final void loadNextPage() {
		sdk.fetchNextPageData(nextPageToken, FeedsResponse.class, new TopicAppendFeedListener(this));
	}

	final void refreshTopicFeed(){
		sdk.fetchTopicFeed(topicId, new TopicReplaceFeedListener(this));
	}
}
