/*
 * Parses a SpeakPersonEntity reply. On code 200 it copies the talk count and user list into course
 * 0 and the exercise count and user list into course 1. It then shows the user's own two counts
 * and hands the courses back to the adapter.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.SpeakPersonEntity;

class SpeakPracticeListener implements Response.Listener<String> {
	SpeakPracticeActivity activity;
	
	SpeakPracticeListener(SpeakPracticeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}
	
	public void handleResponse(String response) {
		try {
			Gson gson = new Gson();
			SpeakPersonEntity speakPersonEntity = gson.fromJson(response, SpeakPersonEntity.class); 
			if(speakPersonEntity.getCode() == 200) {
				// Needs courses to hold at least two entries. Otherwise get throws, and the catch
				// below swallows the exception, leaving any earlier updates in place.
				activity.courses.get(0).setSutdentNub(speakPersonEntity.getTalkUserCount());
				activity.courses.get(0).setUserList(speakPersonEntity.getTalkUserList());
				// Appending an empty string converts the numeric count to text for setText.
				activity.myEvaluateTimeText.setText(speakPersonEntity.getMyTalkCount()+ "");
				activity.courses.get(1).setSutdentNub(speakPersonEntity.getExerciseUserCount());
				activity.courses.get(1).setUserList(speakPersonEntity.getExerciseUserList());
				activity.myExerciseTimeText.setText(speakPersonEntity.getMyExerciseCount()+"");
				activity.courseAdapter.setCourses(activity.courses);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
