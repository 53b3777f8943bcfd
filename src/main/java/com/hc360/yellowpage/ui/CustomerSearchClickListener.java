/*
 * Click handler on the customer screen. It logs an analytics event with the activity's
 * eventParams, then opens FindCorpActivity with the same findType label that FindCorpClickListener
 * uses.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class CustomerSearchClickListener implements View.OnClickListener {

	final CustomerManActivity activity;
	
	CustomerSearchClickListener(CustomerManActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
			//友盟统计 我的客户
			MobclickAgent.onEvent(activity,	"my_customer_Search_button",
					activity.eventParams);
			Intent intent = new Intent(activity,
					FindCorpActivity.class);
			intent.putExtra("findType", "找企业电话");
			activity.startActivity(intent);
	}
}
