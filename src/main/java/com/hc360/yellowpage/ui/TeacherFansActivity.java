/*
 * Lists a teacher's fans or students in an XRecyclerView, choosing the title from the "type"
 * intent extra. All setup runs inside loadData, which finds the views, attaches the adapter to the
 * shared dataList and then calls initPage and bindListeners2. initPage sets the title and asks for
 * the first page with the current time as endTime. Responses, errors and load-more events are
 * passed to separate listener classes that get this activity. Those classes can reach the
 * package-visible fields such as dataList, fansAdapter and isLoading.
 */
package com.hc360.yellowpage.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.TeacherFansAdapter;
import com.hc360.yellowpage.entity.TeacherFansModel;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class TeacherFansActivity extends ActivityBase implements View.OnClickListener
{

	private LinearLayout backLayout;

	private TextView titleView, rightTitleView;

	XRecyclerView listView;

	TeacherFansAdapter fansAdapter;

	private int pageNumber;

	private String type;

	TeacherFansModel fansModel;

	long endTime;

	int pageCount;

	/**
	 * Owned by this activity and handed to the adapter, so updating this list and notifying the
	 * adapter changes what is shown.
	 */
	ArrayList<TeacherFansModel.DataEntity> dataList = new ArrayList<TeacherFansModel.DataEntity>();

	public boolean isLoading = false;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	void setLayout()
	{
		setContentView(R.layout.activity_teacherphoto_layout);

	}

	@Override
	void initViews()
	{

	}

	@Override
	void bindListeners()
	{

	}

	/**
	 * The view lookups here need the content view that setLayout sets.
	 */
	@Override
	void loadData()
	{

		backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
		backLayout.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.ll_title);

		rightTitleView = (TextView) findViewById(R.id.title_right_tv);
		rightTitleView.setVisibility(View.GONE);

		listView = (XRecyclerView) findViewById(R.id.activity_photo_listview);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		listView.setLayoutManager(linearLayoutManager);

		listView.setRefreshProgressStyle(17);
		listView.setLoadingMoreProgressStyle(7);
		listView.setArrowImageView(R.drawable.iconfont_downgrey);

		fansAdapter = new TeacherFansAdapter(dataList, this);
		listView.setAdapter(fansAdapter);
		// Shows the progress header for the first request, while the next line turns off pull-down
		// refresh. More items then come only through the loading listener attached in
		// bindListeners2.
		listView.setRefreshing(true);

		listView.setPullRefreshEnabled(false);

		initPage();
		bindListeners2();

	}

	private void initPage()
	{
		// Only "fans" and "students" set a title ("粉丝" and "学生"). Any other value leaves the
		// layout's default title text.
		type = getIntent().getStringExtra("type");
		
		if (type.equals("fans"))
		{
			titleView.setText("粉丝");
		}
		else if (type.equals("students"))
		{
			titleView.setText("学生");
		}
		// Using the current time in milliseconds as endTime asks for the newest page. Later pages
		// can pass an older cutoff through loadFans.
		loadFans(System.currentTimeMillis() + "");

	}

	/**
	 * The request goes out tagged "get_fans". Its result or failure reaches the two listener
	 * objects, not this method.
	 */
	final void loadFans(String timeEnd)
	{
		String albumUrl = ServerConfig.fansAltUrl;

		Uri.Builder uriBuilder = Uri.parse(albumUrl).buildUpon();
		uriBuilder.appendQueryParameter("userID", AppInfo.osVersion + "");
		uriBuilder.appendQueryParameter("endTime", timeEnd);
		
		RequestHelper.getWithMediumTimeout(uriBuilder.toString(), "get_fans", new TeacherFansResponseListener(this), new TeacherFansErrorListener(
				this));
	}

	private void bindListeners2()
	{
		listView.setLoadingListener(new TeacherFansRefreshListener(this));

	}

	@Override
	public void onClick(View v)
	{

		switch (v.getId())
		{

		case R.id.ll_back_btn:
			finish();
			break;

		default:
			break;
		}

	}
}
