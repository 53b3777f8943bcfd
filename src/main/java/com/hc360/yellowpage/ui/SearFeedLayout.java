/*
 * Searches a community service for posts and users using the text in the search box, through the
 * CommunitySDK obtained in setLayout. Posts go into feeds, the list shared with
 * HotCommunityAdapter, and later pages are requested with nextPageCursor; matching users are shown
 * in a horizontal list by showUsers. initPage and refreshFeeds run the same post search with
 * different fetch listeners, and each listener object receives this activity.
 */
package com.hc360.yellowpage.ui;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.HotCommunityAdapter;
import com.hc360.yellowpage.view.HorizontalListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;
import java.util.List;

public class SearFeedLayout extends ActivityBase{
	private EditText searchEdit;
	TextView feedTab;
	TextView peopleTab;
	private TextView cancelView;
	private LinearLayout backLayout;
	private HorizontalListView userGrid;
	private com.joanzapata.android.QuickAdapter<CommUser> userAdapter;
	XRecyclerView feedList;
	HotCommunityAdapter feedAdapter;
	CommunitySDK communitySdk;
	/**
	 * Backing list for feedAdapter; it is created once in initViews and handed to the adapter
	 * there.
	 */
	ArrayList<FeedItem> feeds;
	List<CommUser> users;
	/**
	 * Cursor passed to fetchNextPageData in loadMoreFeeds; it must hold the cursor of the last
	 * page before more pages are requested.
	 */
	String nextPageCursor;
	@Override
	void setLayout() {
		setContentView(R.layout.feedsearch_layout);
		communitySdk = CommunityFactory.getCommSDK(getApplicationContext());
	}

	@Override
	void initViews() {
		searchEdit = (EditText)findViewById(R.id.feed_search_tv);
		userGrid = (HorizontalListView) findViewById(R.id.feed_mygrid);
		cancelView = (TextView)findViewById(R.id.feed_search_cancle);
		feedTab = (TextView)findViewById(R.id.tv_feed);
		peopleTab = (TextView)findViewById(R.id.tv_people);
		backLayout = (LinearLayout)findViewById(R.id.ll_back_btn);
			backLayout.setOnClickListener(new SearFeedBackClickListener(this));
		cancelView.setOnClickListener(new SearFeedRefreshClickListener(this));
		feedList = (XRecyclerView)findViewById(R.id.hotcommunity_recycleview);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		feedList.setLayoutManager(layoutManager);
		feedList.setRefreshProgressStyle(17);
		feedList.setLoadingMoreProgressStyle(7);
		feedList.setArrowImageView(R.drawable.iconfont_downgrey);
		feedList.setItemAnimator(new DefaultItemAnimator());
		feedList.setRefreshing(true);
		feeds = new ArrayList<>();
		feedAdapter = new HotCommunityAdapter(feeds, this);
		feedList.setAdapter(feedAdapter);
		feedList.setLoadingListener(new SearFeedPagingListener(this));
	}

	@Override
	void bindListeners() {
		searchEdit.setOnEditorActionListener(new SearFeedEditorActionListener(this));
	}

	final void initPage() {
		// Searches with the box's text as read at call time, not at the time the search was set
		// up.
		communitySdk.searchFeed(searchEdit.getText().toString(), new SearFeedSimpleFetchListener(this));
	}
	final void searchUsers() {
		communitySdk.searchUser(searchEdit.getText().toString(),
				new SearFeedUsersFetchListener(this));
		}

	final void showUsers() {
		// A new adapter is built on every call, so the grid shows exactly the current users list
		// and nothing from a previous search.
		userAdapter = new SearFeedFriendAdapter(this, this,
				R.layout.gridview_myfriend_item);
		userGrid.setAdapter(userAdapter);
		//用户集合，每次请求数据前调用clear避免数据重复
		userAdapter.clear();
		userAdapter.addAll(users);
		userAdapter.notifyDataSetChanged();
		userGrid.setOnItemClickListener(new SearFeedUserItemClickListener(this));
	}

	final void refreshFeeds() {
		communitySdk.searchFeed(searchEdit.getText().toString(), new SearFeedRefreshFetchListener(this));
	}

	final void loadMoreFeeds() {
		// Requests the page after nextPageCursor and parses it as a FeedsResponse.
		communitySdk.fetchNextPageData(nextPageCursor, FeedsResponse.class, new SearFeedFetchListener(this));

	}

	@Override
	void loadData() {

	}
}
