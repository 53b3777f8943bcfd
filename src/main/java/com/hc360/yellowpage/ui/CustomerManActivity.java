/*
 * Shows the customer entry screen with actions to search for new customers, import from contacts
 * and go back, each handled by its own listener class. An "ishow" extra of true hides the no-data
 * background and tip.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppUtils;

import java.util.HashMap;

public class CustomerManActivity extends ActivityBase {
	private TextView searchNewView;
	private TextView insertContactsView;
	private LinearLayout backLayout;
	private boolean showNoData;
	HashMap<String, String> eventParams;
	@Override
	void setLayout() {
		setContentView(R.layout.activity_customermanager_layout);
		Intent intent =this.getIntent();
		// initViews reads showNoData, which is set only here from the "ishow" extra and defaults
		// to false.
		showNoData=intent.getBooleanExtra("ishow", false);

		eventParams=new HashMap<String, String>();
		eventParams.put("imei", AppUtils.getDeviceId(getApplicationContext()));
		
	}

	@Override
	void initViews() {
		searchNewView=(TextView) findViewById(R.id.customer_serach_new);
        insertContactsView=(TextView) findViewById(R.id.customer_insert_contacts);
        backLayout=(LinearLayout) findViewById(R.id.ll_back_btn);
		if(showNoData){
			// INVISIBLE rather than GONE keeps the hidden views' space in the layout.
			findViewById(R.id.customer_nodata_bg).setVisibility(View.INVISIBLE);
			findViewById(R.id.customer_nodata_tip).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	void bindListeners() {
		searchNewView.setOnClickListener(new CustomerSearchClickListener(CustomerManActivity.this));
        insertContactsView.setOnClickListener(new CustomerManImportListener(CustomerManActivity.this));
        backLayout.setOnClickListener(new CustomerManCloseListener(CustomerManActivity.this));
	}

	@Override
	void loadData() {
	}

}
