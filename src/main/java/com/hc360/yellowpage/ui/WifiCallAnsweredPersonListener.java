/*
 * Handles the person lookup response for WIFICallAnsweredActivity. Codes 300, 200 and 100 are
 * accepted: the parsed entity becomes personEntity, the raw JSON is cached under "friend", and
 * then the course request and ConnectUtils.outReadyCheck start.
 */
package com.hc360.yellowpage.ui;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MarketPersonEntity;
import com.hc360.yellowpage.utils.ConnectUtils;

class WifiCallAnsweredPersonListener implements Listener {

	final WIFICallAnsweredActivity activity;

	WifiCallAnsweredPersonListener(
			WIFICallAnsweredActivity wifiCallAnsweredActivity) {
		this.activity = wifiCallAnsweredActivity;
	}

	@Override
	public void onResponse(Object response) {

		parseFriend((String) response);
	}

	public void parseFriend(String friend) {
		try {
			Gson gson = new Gson();
			MarketPersonEntity me = gson.fromJson(friend,
					MarketPersonEntity.class);
			// Any other code leaves personEntity unchanged and ends the chain, so no course
			// request is made.
			if (me.getCode() == 300 || me.getCode() == 200
					|| me.getCode() == 100) {
				activity.personEntity = me;
				SharedPreferences sp = activity.getSharedPreferences(
						"marketingCourse", activity.MODE_PRIVATE);
				Editor edit = sp.edit();
				edit.putString("friend", friend);
				edit.commit();
				// Runs after the commit, so the "friend" entry is already stored when the course
				// request begins.
				activity.requestCourseInfo();
				ConnectUtils.outReadyCheck(activity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
