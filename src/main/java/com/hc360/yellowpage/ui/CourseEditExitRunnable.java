/*
 * Shows a toast that submission goes on in the background, then leaves the edit screen for a
 * target chosen by the activity's type string. "courseEdit" returns to CourseManagerActivity.
 * "chapterEdit" goes to SaleEnterActivity with the course id and type "edit". Every other value,
 * null included, goes to MainActivity.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;

import com.hc360.yellowpage.MainActivity;
import com.hc360.yellowpage.utils.ToastHelper;

class CourseEditExitRunnable implements Runnable{

	final CourseManagerEditActivity activity;
	
	CourseEditExitRunnable(CourseManagerEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		ToastHelper.getInstance().show("进入后台提交");
		Intent intent = null;
		if ("courseEdit".equals(activity.type)) {
			intent = new Intent(activity,
					CourseManagerActivity.class);
		} else if ("chapterEdit".equals(activity.type)) {
			intent = new Intent(activity,
					SaleEnterActivity.class);
			intent.putExtra("id",
					activity.getIntent().getIntExtra("courseId", 0));
			intent.putExtra("type", "edit");
		} else if ("courseAdd".equals(activity.type)) {
			intent = new Intent(activity,
					MainActivity.class);
		} else if ("chapterAdd".equals(activity.type)) {
			intent = new Intent(activity,
					MainActivity.class);
		} else {
			intent = new Intent(activity,
					MainActivity.class);
		}
		// REORDER_TO_FRONT brings an existing instance of the target forward instead of stacking a
		// new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
	}

}
