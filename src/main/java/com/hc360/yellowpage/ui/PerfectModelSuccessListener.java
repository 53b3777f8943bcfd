/*
 * On a successful response, the body is only logged. An analytics event is then recorded, and the
 * user moves to MainActivity while PerfectModelActivity finishes.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.hc360.yellowpage.MainActivity;
import com.umeng.analytics.MobclickAgent;

class PerfectModelSuccessListener implements Response.Listener {
    final PerfectModelActivity activity;
	PerfectModelSuccessListener(PerfectModelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		String result = (String) response;
		finishToMain(result);
	}

	public void finishToMain(String result) {
		Log.e("TAG", result + "");
		// The event is sent while this activity is still alive and serves as its context.
		MobclickAgent.onEvent(activity, "improve_information_choose_interest_tag_page");
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		// Calling finish after startActivity keeps this screen off the back stack.
		activity.finish();
	}
}
