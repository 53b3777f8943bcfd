/*
 * Volley success listener for the course request of WIFICallAnsweredActivity. Gson parses the body
 * into courseEntity; on code 200 the caller info is bound and the raw JSON is cached under
 * "courseEntity" in the "marketingCourse" preferences.
 */
package com.hc360.yellowpage.ui;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MarketCourseEntity;

class WifiCallAnsweredCourseListener implements Listener {

	final WIFICallAnsweredActivity activity;

	WifiCallAnsweredCourseListener(
			WIFICallAnsweredActivity wifiCallAnsweredActivity) {
		this.activity  = wifiCallAnsweredActivity;
	}

	@Override
	public void onResponse(Object response) {

		// The cast sits outside the try block, so the response must be a String.
		parseCourse((String) response);
	}

	public void parseCourse(String course) {
		try {
			Gson gson = new Gson();
			activity.courseEntity = gson.fromJson(course,
					MarketCourseEntity.class);
			// courseEntity is overwritten even when the code is not 200; a null or empty body
			// makes it null, and the catch then absorbs the NullPointerException.
			if (activity.courseEntity.getCode() == 200) {
				activity.bindCallerInfo();
				SharedPreferences sp = activity.getSharedPreferences(
						"marketingCourse", activity.MODE_PRIVATE);
				Editor edit = sp.edit();
				edit.putString("courseEntity", course);
				edit.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
