/*
 * On a report row tap, logs an analytics event with the device id. It then opens
 * PersonalCenterWebActivity on the activity-detail page for that row's class id.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.adapter.StudyClassAdapter;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class StudyReportItemClickListener implements StudyClassAdapter.OnStudyItemClickListener {
	StudyReportActivity activity;
	StudyReportItemClickListener(StudyReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(View view, int position) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("imei", AppUtils.getDeviceId(activity.getApplicationContext()));
		MobclickAgent.onEvent(activity.getApplicationContext(), "click_on_the_button_sales_goto", map);
		Intent intent = new Intent(activity, PersonalCenterWebActivity.class);
		// The position is shifted down by one: position 1 reads reportList index 0, and position 0
		// would ask for index -1.
		String url = ServerConfig.baseUrl+"/page/114/person/enterActive/activeDetail.html?classid="+activity.reportList.get(position - 1).getClassid();
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}
}
