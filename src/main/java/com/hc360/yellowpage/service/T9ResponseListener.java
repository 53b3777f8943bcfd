package com.hc360.yellowpage.service;

import com.android.volley.Response;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.utils.AppUtils;

/** The call log was uploaded: its size becomes the new baseline. */
final class T9ResponseListener implements Response.Listener<String> {
	final T9Service service;

	T9ResponseListener(T9Service service) {
		this.service = service;
	}

	@Override
	public void onResponse(String response) {
		AppUtils.saveCallLogChangeNum(service, MyApplication.callLogs.size());
	}
}
