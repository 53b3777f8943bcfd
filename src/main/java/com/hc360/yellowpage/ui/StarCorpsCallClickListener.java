/*
 * Logs an analytics click and opens FindCorpActivity with a fixed findType extra. It then finishes
 * the current activity, removing it from the back stack.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class StarCorpsCallClickListener implements View.OnClickListener {
	StarCorpsActivity activity;
	StarCorpsCallClickListener(StarCorpsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		MobclickAgent.onEvent(activity, "yp_click_find_call");
		Intent intent = new Intent(activity,FindCorpActivity.class);
		intent.putExtra("findType", "找企业电话");
		activity.startActivity(intent);
		activity.finish();
	}
}
