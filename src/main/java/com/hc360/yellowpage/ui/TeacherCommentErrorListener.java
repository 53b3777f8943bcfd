/*
 * Volley error handler for teacher comment requests that only logs the error message. Page state
 * and list indicators are left untouched.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TeacherCommentErrorListener implements Response.ErrorListener{
	TeacherCommentActivity activity;
	TeacherCommentErrorListener(TeacherCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("TAG", String.valueOf(error.getMessage()));
	}
	
}
