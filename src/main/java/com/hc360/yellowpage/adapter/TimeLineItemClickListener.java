/*
 * Opens QGinfoDetailPageActivity for the tapped timeline item, passing its id as the "bcid" extra.
 * It then records the Umeng event "find_default_click" with the device id under "imei". The
 * position is fixed when the row is bound, but the item is read from adapter.items when the tap
 * happens.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.QGinfoDetailPageActivity;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class TimeLineItemClickListener implements View.OnClickListener {
	final TimeLineAdapter adapter;
	final int position;
	TimeLineItemClickListener(TimeLineAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, QGinfoDetailPageActivity.class);
		intent.putExtra("bcid", adapter.items.get(position).getSearchResultfoId()); 
		// Started without FLAG_ACTIVITY_NEW_TASK, so adapter.context is expected to be an
		// Activity.
		adapter.context.startActivity(intent);
		
		HashMap<String, String> umeng = new HashMap<String, String>();
		umeng.put("imei", AppUtils.getDeviceId(adapter.context));
		MobclickAgent.onEvent(adapter.context, "find_default_click", umeng);
	}

}
