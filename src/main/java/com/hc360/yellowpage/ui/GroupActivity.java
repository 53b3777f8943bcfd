/*
 * Shows community topics from the Umeng CommunitySDK: recommended topics in a grid and followed
 * topics in a list, each with its own item click listener. loadData attaches both adapters and
 * then calls loadTopics. loadTopics gets the SDK instance, asks for the user's followed topics
 * only when MyApplication.commUser is set, and always asks for recommended topics. The search box
 * feeds initPage through an editor-action listener and a text watcher, and initPage sends the
 * box's text to sdk.searchTopic.
 */
package com.hc360.yellowpage.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.view.CustomListView;
import com.hc360.yellowpage.view.MyGridview;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.impl.CommunityFactory;

import java.util.ArrayList;
import java.util.List;

public class GroupActivity extends ActivityBase implements View.OnClickListener {

	private MyGridview circleGrid;
	CustomListView topicList;
	CommunitySDK sdk;
	com.joanzapata.android.QuickAdapter<Topic> listAdapter;
	LinearLayout searchLayout;
	com.joanzapata.android.QuickAdapter<Topic> gridAdapter;
	List<Topic> followedTopics = new ArrayList<Topic>();
	List<Topic> recommendedTopics = new ArrayList<Topic>();
	private LinearLayout backLayout;
	private TextView titleText;
	private TextView rightText;
	private EditText searchEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	void setLayout() {
		setContentView(R.layout.activity_groupmain_layout);
	}

	@Override
	void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
		backLayout.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.ll_title);
		titleText.setText("群组");
		titleText.setOnClickListener(this);
		rightText = (TextView) findViewById(R.id.title_right_tv);
		rightText.setOnClickListener(this);
		rightText.setText(" ");
		searchEdit = (EditText) findViewById(R.id.activity_groupserach_et);
		searchEdit.setOnClickListener(this);
		circleGrid = (MyGridview) findViewById(R.id.activity_groupcircle_gv);
		circleGrid.setOnItemClickListener(new GroupTopicItemClickListener(this));

		topicList = (CustomListView) findViewById(R.id.activity_grouplist_lv);
		topicList.setOnItemClickListener(new GroupJoinedTopicClickListener(this));
		searchLayout = (LinearLayout) findViewById(R.id.activity_serach_ll);
	}

	@Override
	void bindListeners() {
		backLayout.setOnClickListener(this);
		searchEdit.setOnEditorActionListener(new GroupSearchEditorActionListener(this));
		searchEdit.addTextChangedListener(new GroupTextWatcher(this));
	}

	final void initPage() {
		// The query is whatever the search box holds at call time, and the results go to
		// GroupTopicListFetchListener.
		sdk.searchTopic(searchEdit.getText().toString(),
				new GroupTopicListFetchListener(this));
	}

	@Override
	void loadData() {
		// Both adapters are attached before loadTopics sends any fetch.
		gridAdapter = new GroupTopicDividerAdapter(this, this,
				R.layout.item_groupgv_layout);
		circleGrid.setAdapter(gridAdapter);
		listAdapter = new GroupTopicFollowAdapter(this, this,
				R.layout.item_grouplv_layout);
		topicList.setAdapter(listAdapter);
		loadTopics();
	}

	final void loadTopics() {
		// 若已登录, 则优先获取圈子中已经关注的话题
		sdk = CommunityFactory.getCommSDK(getApplicationContext());
		if (MyApplication.commUser != null) {
			sdk.fetchFollowedTopics(MyApplication.commUser.id,
					new GroupMemberFetchListener(this));
		}
		// 获取推荐的话题
		sdk.fetchRecommendedTopics(new GroupTopicFetchListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back_btn:
			finish();
			break;
		}
	}
}
