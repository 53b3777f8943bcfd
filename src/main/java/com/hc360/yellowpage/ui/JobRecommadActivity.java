/*
 * Lists job recommendations in a CustomListView through JobRecommendAdapter, fed with six fixed
 * strings ("1", "2", "3" twice). loadData, not initViews or bindListeners, also looks up the back,
 * query, hot and send views and registers this activity as their click listener.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.view.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class JobRecommadActivity extends ActivityBase implements View.OnClickListener {

	private LinearLayout backLayout;
	private CustomListView jobList;
	private TextView queryText;
	private TextView hotText;
	private TextView sendText;

	@Override
	void setLayout() {
		setContentView(R.layout.activity_jobrecommand_layout);
	}

	@Override
	void initViews() {
		jobList = (CustomListView) findViewById(R.id.activity_jobrecommand_listview);
	}

	@Override
	void bindListeners() {
	}

	@Override
	void loadData() {
		// Raw QuickAdapter type; the rows are added before the adapter is attached to the list.
		com.joanzapata.android.QuickAdapter adapter = new JobRecommendAdapter(this, this,
				R.layout.jobrecommd_listview_item);
		List<String> datas = new ArrayList<String>();
		datas.add("1");
		datas.add("2");
		datas.add("3");
		datas.add("1");
		datas.add("2");
		datas.add("3");
		adapter.addAll(datas);
		jobList.setAdapter(adapter);
		// These lookups depend on setLayout having already set the content view, because they
		// happen in loadData.
		backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
		backLayout.setOnClickListener(this);
		queryText = (TextView) findViewById(R.id.jobrecomd_query_tv);
		queryText.setOnClickListener(this);
		hotText = (TextView) findViewById(R.id.hotcommunity_recommd);
		hotText.setOnClickListener(this);
		sendText = (TextView) findViewById(R.id.jobrecomd_send_tv);
		sendText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back_btn:

			break;
		}
	}
}
