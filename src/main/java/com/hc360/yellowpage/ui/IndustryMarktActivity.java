/*
 * Shows industry market categories. setLayout shows a progress HUD right after setting the content
 * view, and initViews starts IndustryMarketLoader on a new thread once the list view is found, so
 * loadData has nothing left to do. Both the title-bar back button and the common back layout close
 * the activity.
 */
package com.hc360.yellowpage.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.entity.FirstModel;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

public class IndustryMarktActivity extends ActivityBase implements
		View.OnClickListener {

	ArrayList<FirstModel> categories = new ArrayList<FirstModel>();

	private TextView titleText;
	private ImageButton backButton;

	ListView industryList;

	private ArrayList<ContactsEntity> contacts = new ArrayList<ContactsEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	private LinearLayout backLayout;
	private KProgressHUD progressHud5;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.yellow_page_back_btn:
			finish();
			break;
		case R.id.ll_common_back:
			finish();
			break;
		}
	}

	@Override
	void setLayout() {
		setContentView(R.layout.activity_industry_market);
		// showHudProgress is inherited from ActivityBase; the HUD appears before any view is
		// looked up.
		showHudProgress(this);
	}

	@Override
	void initViews() {
		titleText = (TextView) findViewById(R.id.yellow_page_funcbar_title);
		titleText.setText("行业市场分类");
		backButton = (ImageButton) findViewById(R.id.yellow_page_back_btn);
		backButton.setVisibility(View.VISIBLE);
		industryList = (ListView) findViewById(R.id.industry_lv);
		backLayout = (LinearLayout) findViewById(R.id.ll_common_back);
		backLayout.setOnClickListener(this);
		industryList.setDividerHeight(0);
		// Started only after industryList is assigned and styled, and it runs off the main thread.
		new Thread(new IndustryMarketLoader(this)).start();

	}

	@Override
	void bindListeners() {
		backButton.setOnClickListener(this);
	}

	@Override
	void loadData() {

	}
}
