/*
 * Volley listener that fills the CourseManagerEditActivity form from a course-detail JSON reply.
 * Gson maps the reply to CourseEditEntity, and only code 200 is applied: title, description, label
 * lists, cover and grade. A parse or field error is caught and printed. Fields set before the
 * error keep their new values, and the rest stay unchanged.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CourseEditEntity;
import com.hc360.yellowpage.utils.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

class CourseDetailListener implements Response.Listener {

	final CourseManagerEditActivity activity;

	CourseDetailListener(CourseManagerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleCourseDetail((String) response);
	}

	public void handleCourseDetail(String response) {
		try {
			Gson gson = new Gson();
			CourseEditEntity courseEditEntity = gson.fromJson(response,
					CourseEditEntity.class);
			if (courseEditEntity.getCode() == 200) {
				CourseEditEntity.DataBean data = courseEditEntity.getData();
				activity.titleEdit.setText(data.getName());
				activity.descriptionEdit.setText(data.getDescription());
				activity.labelNames = AppUtils.splitToList(data.getLabelNames());
				activity.labelIds = AppUtils.splitToList(data.getLabelids());
				// showLabels runs after both label lists are replaced, so it reads the new names
				// and ids together.
				activity.showLabels();
				// The cover address is stored and loaded only when it is non-empty, so an empty
				// value keeps any cover already shown.
				if(data.getCoverUrl() != null && !TextUtils.isEmpty(data.getCoverUrl())){
					activity.coverUrl = data.getCoverUrl();
					ImageLoader.getInstance().displayImage(data.getCoverUrl(),
							activity.coverImg);
				}
				if(data.getGradeName() != null && !TextUtils.isEmpty(data.getGradeName()))
					activity.selectGradeTv.setText(data.getGradeName());
				// gradeId is assigned whether or not a grade name came back, so it always follows
				// the reply.
				activity.gradeId = data.getGradeId();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
