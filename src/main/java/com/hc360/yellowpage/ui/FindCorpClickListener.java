/*
 * Click handler that opens FindCorpActivity from CustomerFragmentActivity; it passes the same
 * findType value as the customer screen's search button.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

class FindCorpClickListener implements View.OnClickListener{

	final CustomerFragmentActivity activity;
	
	FindCorpClickListener(CustomerFragmentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,	FindCorpActivity.class);
		intent.putExtra("findType", "找企业电话");
		activity.startActivity(intent);
	}

}
