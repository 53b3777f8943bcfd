/*
 * Handles the course response for WIFICallingActivity. Gson parses the body into marketCourse. On
 * code 200, the step text matching the user's role is shown, the course panel is revealed, and the
 * raw JSON is cached under "courseEntity" in "marketingCourse".
 */
package com.hc360.yellowpage.ui;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MarketCourseEntity;

class WifiCallingCourseListener implements Listener {

	final WIFICallingActivity activity;

	WifiCallingCourseListener(WIFICallingActivity wifiCallingActivity) {
		this.activity  = wifiCallingActivity;
	}

	@Override
	public void onResponse(Object response) {
		parseCourseEntity((String) response);
	}

	public void parseCourseEntity(String course) {
		try {
			Gson gson = new Gson();
			activity.marketCourse = gson.fromJson(course,
					MarketCourseEntity.class);
			if (activity.marketCourse.getCode() == 200) {
				// 按角色显示对应的步骤
				if (activity.marketPerson.getRole() == 1) {
					// Role 1 gets the partner steps, and every other role gets the regular steps.
					// WifiCallingPersonListener sets marketPerson before it calls
					// requestCourseInfo; if marketPerson is null here, the exception is caught and
					// nothing is shown or cached.
					activity.showContentText.setText(activity.marketCourse
							.getCourse().getPartnerSteps());
				} else {
					activity.showContentText.setText(activity.marketCourse
							.getCourse().getSteps());
				}
				activity.showCourseContent();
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
