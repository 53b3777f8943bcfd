/*
 * Shows the user's recharge orders in a list. onCreate binds an empty list to a
 * RechargeRecordAdapter and then calls loadRecords. loadRecords sends a JSON-array GET for the
 * session uid with state=5, and passes the response to a RecordsSuccessListener built with this
 * activity. Errors go to a UserCenterErrorListener.
 */
package com.hc360.yellowpage.usercenter.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.RechargeRecordAdapter;
import com.hc360.yellowpage.usercenter.data.UserSession;
import com.hc360.yellowpage.usercenter.entity.RechargeRecord;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import com.hc360.yellowpage.utils.UrlConfig;

public class RechargeRecordActivity extends UserCenterBaseActivity implements
		View.OnClickListener {
	
	private ListView recordList;
	private LinearLayout backLayout;
	
	/**
	 * This same list instance is handed to the adapter. Records must be added to it, not to a
	 * replacement, for the adapter to see them.
	 */
	ArrayList<RechargeRecord> records;
	RechargeRecordAdapter recordAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PushAgent.getInstance(this).onAppStart();
		setContentView(R.layout.activity_recharge_record);
		ImageButton imageButton = (ImageButton) findViewById(R.id.yellow_page_back_btn);
		imageButton.setOnClickListener(this);
		imageButton.setVisibility(View.VISIBLE);
		backLayout = (LinearLayout) findViewById(R.id.ll_common_back);
		backLayout.setOnClickListener(this);

		TextView topTitle = (TextView) findViewById(R.id.yellow_page_funcbar_title);
		topTitle.setText("充值记录");

		recordList = (ListView)findViewById(R.id.recharge_record_lv);
		// The list and adapter are set up before loadRecords, so the ListView already has an
		// adapter when the asynchronous response arrives.
		records = new ArrayList<RechargeRecord>();
		recordAdapter = new RechargeRecordAdapter(records, this);
		recordList.setAdapter(recordAdapter);
		
		loadRecords();
	}
	private void loadRecords() {
		// state=5 is passed as is. The uid comes from the static UserSession at the moment of the
		// call.
		String url = UrlConfig.INTERFACE_URL
				+ "/mobileProduct/order/getorderlist?uid="
				+ UserSession.uid
				+ "&state=5";
				RecordsSuccessListener resultListener = new RecordsSuccessListener(this);
				UserCenterErrorListener errorListener = new UserCenterErrorListener(this);
				com.android.volley.toolbox.JsonArrayRequest butRequest = new com.android.volley.toolbox.JsonArrayRequest(
						url, resultListener, errorListener);
				MyApplication.volleyQueue.add(butRequest);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.recharge_record, menu);
		return true;
	}
	@Override
	public void onClick(View v) {
		// Only the back icon and the back layout register this listener, so every click ends the
		// screen without checking the id.
		finish();
	}

}
