package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.hc360.yellowpage.ui.WebADActivity;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.UrlConfig;

class FeedbackClickListener implements OnClickListener{

	final YellowPageFragment fragment;

	FeedbackClickListener(YellowPageFragment yellowPageFragment) {
		this.fragment = yellowPageFragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), WebADActivity.class);
		// The feedback page receives the device id as its deviceid query parameter.
		String url = UrlConfig.HOST_URL + "/page/114/person/feedback.html?deviceid=" + AppUtils.getDeviceId(fragment.getActivity());
		intent.putExtra("url",url);
		intent.putExtra("webT","意见反馈");
		fragment.startActivity(intent);
	}
	
}
