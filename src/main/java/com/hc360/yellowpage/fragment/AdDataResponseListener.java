package com.hc360.yellowpage.fragment;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.hc360.yellowpage.MyApplication;

import org.json.JSONArray;
import org.json.JSONObject;

class AdDataResponseListener implements Response.Listener<String> {

	final YellowPageFragment fragment;

	AdDataResponseListener(YellowPageFragment yellowPageFragment) {
		this.fragment = yellowPageFragment;
	}
	
	@Override
	public void onResponse(String response) {
		parseAdData(response);
	}
	
	/**
	 * Only the first adData entry is used. Its image and link are saved to firstPrefs even when
	 * the link is empty. The popup opens only for a non-empty link, and then flagT is false and
	 * the right item stays hidden until the popup is closed.
	 */
	public void parseAdData(String response) {
		try {
			JSONArray adData = new JSONObject(response).getJSONArray("adData");
			if (adData.length() > 0 ) {
				for (int i = 0; i < 1; i++) {
					JSONObject jb = (JSONObject) adData.get(i);
					fragment.adImageUrlCache=jb.getString("imgUrl");
					fragment.adUrl = jb.getString("url");
					fragment.firstPrefs.edit().putString("imgurl", fragment.adImageUrlCache).putString("url", fragment.adUrl).commit();
					if (!TextUtils.isEmpty(fragment.adUrl)) {
						fragment.new AdPopupWindow(fragment.getActivity(), fragment.yellowPageLayout);
						MyApplication.flagT = false;
						fragment.rightItemLayout.setVisibility(View.GONE);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
