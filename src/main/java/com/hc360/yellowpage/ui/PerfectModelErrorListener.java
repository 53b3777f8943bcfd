/*
 * When the request fails, logs the error and still moves the user on to MainActivity.
 * PerfectModelActivity is finished, so Back does not return to it.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.MainActivity;

class PerfectModelErrorListener implements Response.ErrorListener {
    final PerfectModelActivity activity;

	PerfectModelErrorListener(PerfectModelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("TAG", error.toString() + "");
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
