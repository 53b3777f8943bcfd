/*
 * Lists the companies saved in the local qualification database, and shows an empty-state layout
 * when none are stored. initViews looks up the views, then reads every saved record, copies each
 * into a CompanyInfoEntity, and hands the filled list to the adapter. bindListeners and loadData
 * then attach the back, search and item-click handlers and set the title. initPage must run after
 * emptyLayout is found, because it sets that layout's visibility.
 */
package com.hc360.yellowpage.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CompanyInfoAdapter2;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.greendao.QualificationCorpInfo;
import com.hc360.yellowpage.greendao.QualificationDBHelper;

import java.util.ArrayList;
import java.util.List;

public class StarCorpsActivity extends ActivityBase implements View.OnClickListener {
	private TextView titleText;
	private View backButton;
	private LinearLayout backLayout;
	
	private ListView listView;
	private TextView searchView;
	private CompanyInfoAdapter2 adapter;
	
	private RelativeLayout emptyLayout;
	
	QualificationDBHelper dbHelper;
	ArrayList<CompanyInfoEntity> corpList = new ArrayList<CompanyInfoEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.star_corps, menu);
		return true;
	}

	@Override
	void setLayout() {
		setContentView(R.layout.activity_star_corps);
	}

	@Override
	void initViews() {
		titleText = (TextView) findViewById(R.id.yellow_page_funcbar_title);
		backButton = (ImageButton) findViewById(R.id.yellow_page_back_btn);
		backButton.setVisibility(View.VISIBLE);
		backLayout = (LinearLayout) findViewById(R.id.ll_common_back);
		listView = (ListView) findViewById(R.id.star_corps_lv);
		emptyLayout = (RelativeLayout)findViewById(R.id.star_nodata);
		searchView = (TextView)findViewById(R.id.customer_serach);
		
		// Runs before the adapter is created, so the adapter starts with the full list.
		initPage();
		adapter = new CompanyInfoAdapter2(StarCorpsActivity.this,corpList);
		listView.setAdapter(adapter);
	}

	@Override
	void bindListeners() {
		backLayout.setOnClickListener(this);
		searchView.setOnClickListener(new StarCorpsCallClickListener(this));
	}

	@Override
	void loadData() {
		titleText.setText("我的收藏");
		// Assumes initViews has already set titleText and listView.
		listView.setOnItemClickListener(new StarCorpsItemListener(this));
	}
	
	@Override
	public void onClick(View v) {
			// Only backLayout is given this listener, so any click that reaches it closes the
			// screen.
			finish();
	}
	
	private void initPage() {
		dbHelper = QualificationDBHelper.getInstance(StarCorpsActivity.this);
		List<QualificationCorpInfo> cropInfo = dbHelper.getCropInfo();
		// An empty result shows the empty-state layout; one or more records hide it.
		if(cropInfo.size()<=0){
			emptyLayout.setVisibility(View.VISIBLE);
		}else{
			emptyLayout.setVisibility(View.GONE);
		}
		// Appends to corpList without clearing it, adding one entry per saved record. The main
		// area goes into the measure-unit field, and the main products go into the Tp field.
		for (int i=0;i<cropInfo.size();i++){
			CompanyInfoEntity ce = new CompanyInfoEntity();
			ce.setSearchResultfoTitle(cropInfo.get(i).getCorpName());
			ce.setSearchResultfoText(cropInfo.get(i).getText());
			ce.setSearchResultfoProviderid(cropInfo.get(i).getCorpId());
			ce.setSearchResultfoAddress(cropInfo.get(i).getRegistrationAddress());
			ce.setSearchResultfoCapital(cropInfo.get(i).getCapital());
			ce.setSearchResultfoCapitalUnit(cropInfo.get(i).getCapitalUnit());
			ce.setSearchResultfohcbu(cropInfo.get(i).getFohcbu());
			ce.setSearchResultfoMeasureUnit(cropInfo.get(i).getMainArea());
			ce.setSearchResultfoTp(cropInfo.get(i).getMainProducts());
			ce.setYears(cropInfo.get(i).getYears());
			ce.setSpecialMarket(cropInfo.get(i).getSpecialMarket());
			ce.setSearchResultfoUserName(cropInfo.get(i).getUserName());
			ce.setSearchResultfoPublicYearTime(cropInfo.get(i).getPublicTime());
			corpList.add(ce);
			
		}
	}
}
