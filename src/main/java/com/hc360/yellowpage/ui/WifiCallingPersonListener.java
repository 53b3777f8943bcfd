/*
 * Handles the person response for WIFICallingActivity. Codes 300, 200 and 100 are accepted: the
 * entity becomes marketPerson, the raw JSON is cached under "friend", and only then is the course
 * requested.
 */
package com.hc360.yellowpage.ui;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MarketPersonEntity;

class WifiCallingPersonListener implements Listener {

	final WIFICallingActivity activity;

	WifiCallingPersonListener(WIFICallingActivity wifiCallingActivity) {
		this.activity  = wifiCallingActivity;
	}

	@Override
	public void onResponse(Object response) {
		parsePerson((String) response);
	}

	public void parsePerson(String course) {
		try {
			Gson gson = new Gson();
			MarketPersonEntity me = gson.fromJson(course,
					MarketPersonEntity.class);
			if (me.getCode() == 300 || me.getCode() == 200
					|| me.getCode() == 100) {
				activity.marketPerson = me;
				SharedPreferences sp = activity.getSharedPreferences(
						"marketingCourse", activity.MODE_PRIVATE);
				Editor edit = sp.edit();
				edit.putString("friend", course);
				edit.commit();
				// Must follow the marketPerson assignment, because WifiCallingCourseListener reads
				// its role to choose which steps to show.
				activity.requestCourseInfo();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
