/*
 * Volley error handler for the course image upload. It shows a toast, dismisses and clears the
 * progress HUD if one is showing, and reports state 3, the same as the failure path of
 * CourseImageListListener.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CourseImageUploadErrorListener implements Response.ErrorListener{

	final CourseManagerEditActivity activity;
	
	CourseImageUploadErrorListener(CourseManagerEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, "上传图片失败！", Toast.LENGTH_SHORT).show();
		if(activity.progressHud4 != null){
			activity.progressHud4.dismiss();
			activity.progressHud4 = null;
		}
		activity.handleCallbackState(3);
	}
}
