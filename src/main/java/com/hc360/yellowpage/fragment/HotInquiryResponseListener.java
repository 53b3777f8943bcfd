package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.HotInquiryInfoEntity;

class HotInquiryResponseListener implements Response.Listener<String> {

	final YellowPageFragment fragment;

	HotInquiryResponseListener(YellowPageFragment yellowPageFragment) {
		fragment = yellowPageFragment;
	}
	
	@Override
	public void onResponse(String response) {
		parseHotInquiry(response);
	}
	
	/**
	 * Malformed JSON is caught and printed, so the hot inquiry rows already shown are left
	 * unchanged.
	 */
	public void parseHotInquiry(String response) {
		try {
			HotInquiryInfoEntity showMessage = new Gson().fromJson(response, HotInquiryInfoEntity.class);
			fragment.showHotMessages(showMessage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
