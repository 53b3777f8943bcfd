/*
 * Volley error handler for the save request: logs the error message and closes the progress dialog
 * if one is open.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SaveErrorListener implements Response.ErrorListener {
	SpeakSoundUploadActivity activity;
	SaveErrorListener(SpeakSoundUploadActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// String.valueOf turns a null message into text, so the log call still works.
		Log.e("TAG", String.valueOf(error.getMessage()));
		if (activity.progressHud7 != null) {
			activity.progressHud7.dismiss();
			// Clearing the field lets later code test for an open dialog with a null check.
			activity.progressHud7 = null;
		}
	}
}
