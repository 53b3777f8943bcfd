package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.hc360.yellowpage.ui.FindQGResultActivity;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class HotInquiryClickListener implements OnClickListener {

	final YellowPageFragment fragment;

	HotInquiryClickListener(YellowPageFragment yellowPageFragment) {
		this.fragment = yellowPageFragment;
	}
	
	@Override
	public void onClick(View v) {
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("imei",AppUtils.getDeviceId(fragment.getActivity().getApplicationContext()));
		MobclickAgent.onEvent(fragment.getActivity(), "Customer_Get_buttonClick_Top_Buy_Information",data);
		Intent intent = new Intent(fragment.getActivity(), FindQGResultActivity.class);
		intent.putExtra("current_position", "中国");
		String key = (String) v.getTag();
		intent.putExtra("key", key);
		fragment.startActivity(intent);
	}
	
}
