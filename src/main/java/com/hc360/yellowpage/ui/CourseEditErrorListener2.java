/*
 * Volley error callback for CourseManagerEditActivity; onErrorResponse takes no action, so a
 * failed request leaves the screen as it is.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CourseEditErrorListener2 implements Response.ErrorListener{

	final CourseManagerEditActivity activity;
	
	CourseEditErrorListener2(CourseManagerEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
