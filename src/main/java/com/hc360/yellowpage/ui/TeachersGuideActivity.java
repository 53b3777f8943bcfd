/*
 * Builds the teacher guide screen: a header holding an ad pager and a label grid, and below it a
 * paged list of questions. setLayout shows a progress HUD, and initViews finds the views and at
 * once asks for the guide index through loadGuide. loadData then sets up the list, header, adapter
 * and load-more listener. bindLabels, which also calls bindAds, reads guiderModel, so it must only
 * run once guiderModel holds a response. initPage loads the question page in page into dataList
 * through listener classes. A question posted from AsKquestionActivity restarts the list at page
 * 1.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.QuestionAdapter;
import com.hc360.yellowpage.adapter.ViewListPagerAdapter;
import com.hc360.yellowpage.entity.CommentHistoryEntity;
import com.hc360.yellowpage.entity.QuestionListModel;
import com.hc360.yellowpage.entity.TeacheGuiderModel;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ScreenUtils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.MyGridview;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TeachersGuideActivity extends ActivityBase implements View.OnClickListener
{

	private LinearLayout backLayout;

	private TextView titleView, leaderNameView, jobNameView;

	TextView teacherNameView;

	XRecyclerView listView;

	QuestionAdapter guideAdapter;

	private RelativeLayout questionTitleBar;

	private LinearLayout shareLayout;

	/**
	 * Backing list for QuestionAdapter; onActivityResult clears it or changes it in place and then
	 * notifies the adapter.
	 */
	ArrayList<QuestionListModel.MsgBodyEntity> dataList = new ArrayList<QuestionListModel.MsgBodyEntity>();

	TeacheGuiderModel guiderModel;
	QuestionListModel questionModel;

	private ViewPager adViewPager;

	private MyGridview labelGrid;

	private ViewListPagerAdapter adPagerAdapter;

	private ImageButton backButton;

	int questionIndex;

	/**
	 * One-based page number sent by initPage; it goes back to 1 when a new question has been
	 * posted.
	 */
	int page = 1;

	@Override
	void setLayout()
	{
		setContentView(R.layout.activity_teacherguide_layout);
		showHudProgress(this);
	}

	@Override
	void initViews()
	{
		backButton = (ImageButton) findViewById(R.id.back_btn);

		backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
		backLayout.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.ll_title);
		titleView.setText("全部课程");
		titleView.setOnClickListener(this);

		shareLayout = (LinearLayout) findViewById(R.id.ll_share_btn);
		shareLayout.setOnClickListener(this);

		listView = (XRecyclerView) findViewById(R.id.recyclerview);

		// Starts the index request before loadData has built the list and header.
		loadGuide();

	}

	final void initPage()
	{
		// Sends only the page parameter. The request is tagged "get_labs", and the results reach
		// dataList through the response listener.
		String wrestUrl = ServerConfig.questionListUrl;
		Uri.Builder uriBuilder = Uri.parse(wrestUrl).buildUpon();
		uriBuilder.appendQueryParameter("page", page + "");

		RequestHelper.getWithMediumTimeout(uriBuilder.toString(), "get_labs", new TeachersGuideQuestionsResponseListener(
				this), new TeachersGuideQuestionsErrorListener(this));
	}

	private void loadGuide()
	{
		String address = ServerConfig.teacherGuideIndexUrl;

		Uri.Builder uriBuilder = Uri.parse(address).buildUpon();

		RequestHelper.getWithMediumTimeout(uriBuilder.toString(), "teacher_guide",
				new TeachersGuideDataResponseListener(this), new TeachersGuideLoadErrorListener(this));

	}

	@Override
	void bindListeners()
	{

	}

	@Override
	void loadData()
	{

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		listView.setLayoutManager(linearLayoutManager);

		listView.setRefreshProgressStyle(17);
		listView.setLoadingMoreProgressStyle(7);
		listView.setArrowImageView(R.drawable.iconfont_downgrey);

		// Inflating against the content view gives the header proper layout params, while false
		// keeps it out of that view so that addHeaderView can own it.
		View header = LayoutInflater.from(this).inflate(R.layout.activity_teacherguide_headerlayout,
				(ViewGroup) findViewById(android.R.id.content), false);

		listView.addHeaderView(header);

		listView.setPullRefreshEnabled(false);
		bindHeader(header);

		listView.setLoadingListener(new TeachersGuideRefreshListener(this));

		guideAdapter = new QuestionAdapter(dataList, this);
		listView.setAdapter(guideAdapter);

		// Shows the loading indicator for the first load; pull-to-refresh is turned off just
		// above, so only load-more asks for further pages.
		listView.setRefreshing(true);

		guideAdapter.setItemClickListener(new TeachersGuideQuestionClickListener(this));

	}

	private void bindHeader(View header)
	{

		adViewPager = (ViewPager) header.findViewById(R.id.teacher_gudieheader_vp);
		teacherNameView = (TextView) header.findViewById(R.id.teacher_gudieheader_teachername);
		teacherNameView.setOnClickListener(this);
		leaderNameView = (TextView) header.findViewById(R.id.teacher_gudieheader_leadername);
		leaderNameView.setOnClickListener(this);
		jobNameView = (TextView) header.findViewById(R.id.teacher_gudieheader_jobname);
		jobNameView.setOnClickListener(this);
		labelGrid = (MyGridview) header.findViewById(R.id.teacher_gudieheader_gv);

		questionTitleBar = (RelativeLayout) header.findViewById(R.id.ll_question_title);
		// Hidden at first; nothing else in this class shows it again.
		questionTitleBar.setVisibility(View.GONE);

		adViewPager.addOnPageChangeListener(new TeachersGuideAdPageListener(this));
	}

	final void bindLabels()
	{

		bindAds();

		com.joanzapata.android.QuickAdapter<TeacheGuiderModel.LabelListEntity> labelAdapter = new TeachersGuideLabelAdapter(this, this,
				R.layout.teacherguider_girdview_item);

		// The grid gets an adapter and a click listener only when the label list is non-empty;
		// otherwise it stays as it was.
		if (guiderModel.getLabelList() != null && guiderModel.getLabelList().size() > 0)
		{
			labelAdapter.addAll(guiderModel.getLabelList());
			labelGrid.setAdapter(labelAdapter);
			labelGrid.setOnItemClickListener(new TeachersGuideLabelClickListener(this));
		}

	}

	private void bindAds()
	{
		// Keeps up to 3 pages on each side alive and puts a 29 px gap between pages.
		adViewPager.setOffscreenPageLimit(3);
		adViewPager.setPageMargin(29);

		List<View> viewList = new ArrayList<View>();

		if (guiderModel.getAdList() != null && guiderModel.getAdList().size() > 0)
		{
			for (int i = 0; i < guiderModel.getAdList().size(); i++)
			{
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);

				RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(
						R.layout.teacherguider_viewpaper_item, null);
				ImageView imgView = (ImageView) view.findViewById(R.id.teacherImg);
				TextView title = (TextView) view.findViewById(R.id.name);

				TeacheGuiderModel.AdListEntity adListItem = guiderModel.getAdList().get(i);

				ViewGroup.LayoutParams imgLp = imgView.getLayoutParams();

				// Example: on a 1080 px screen the image is 1060 px wide and 1080 * 311 / 599 =
				// 560 px high, using integer division.
				imgLp.width = ScreenUtils.getScreenWidth(this) - 20;
				imgLp.height = ScreenUtils.getScreenWidth(this) * 311 / 599;
				imgView.setLayoutParams(imgLp);

				ImageLoader.getInstance().displayImage(adListItem.getImgUrl(), imgView);
				view.findViewById(R.id.teacherImg).setOnClickListener(new AdEntryClickListener(this, adListItem));
				view.setLayoutParams(lp);

				viewList.add(view);

			}

			adPagerAdapter = new ViewListPagerAdapter(viewList);

			adViewPager.setAdapter(adPagerAdapter);

			// Picks a start page near the middle. For 3 ads, 3 / 2 is 1, not 0, so startIndex is
			// (3 + 1) / 2 = 2 and page 1 is shown. For 4 ads it is (4 + 1) / 2 = 2, again page 1.
			int count = guiderModel.getAdList().size();

			int startIndex;
			if (count / 2 == 0)
			{
				startIndex = count / 2;
			}
			else
			{
				startIndex = (count + 1) / 2;
			}
			adViewPager.setCurrentItem(startIndex - 1);

		}

	}



	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.ll_back_btn:
			finish();
			break;

		case R.id.ll_share_btn:
			Intent questionDetailIntent = new Intent(TeachersGuideActivity.this, AsKquestionActivity.class);
			startActivityForResult(questionDetailIntent, 100);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Code 100 comes from AsKquestionActivity after a question is posted. Resetting to page 1
		// and clearing the list before initPage keeps the reloaded first page from being added
		// after the old items.
		if (requestCode == 100 && data != null)
		{
			page = 1;
			dataList.clear();

			initPage();

		}
		else if (requestCode == 200 && data != null)
		{
			// Adds an empty reply entry to the question at pos (0 if the extra is missing) and
			// redraws the list.
			int pos = data.getIntExtra("pos", 0);

			CommentHistoryEntity.DataBean.UserNreplysBean replyEntity = new CommentHistoryEntity.DataBean.UserNreplysBean();
			dataList.get(pos).getUserNreplys().add(replyEntity);

			guideAdapter.notifyDataSetChanged();
		}
	}
}
