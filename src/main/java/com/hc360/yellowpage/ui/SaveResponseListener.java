/*
 * Handles the save request's text reply. JSON code 200 records an analytics event tagged with the
 * device id, shows a success toast and finishes the activity. Any other code, or a reply that
 * fails to parse, shows a failure toast instead.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class SaveResponseListener implements Response.Listener<String> {
	SpeakSoundUploadActivity activity;
	SaveResponseListener(SpeakSoundUploadActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		handleSaveResponse(response);
	}
	
	public void handleSaveResponse(String response) {
		Log.e("TAg", "保存：" + response);
		try {
			// Malformed JSON or a missing code key throws here, and the catch below treats that as
			// a failed save.
			JSONObject object = new JSONObject(response);
			int code = object.getInt("code");
			if (code == 200) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("imei", AppUtils.getDeviceId(activity.getApplicationContext()));
				MobclickAgent.onEvent(activity, "the_words_evaluating_submitted_successfully", map);
				Toast.makeText(activity, "保存成功!", Toast.LENGTH_SHORT).show();
				activity.finish();
			} else {
				Toast.makeText(activity, "保存失败!", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, "保存失败!", Toast.LENGTH_SHORT).show();
		}
		// Reached on success, failure and exception alike, so the progress dialog is closed after
		// every reply.
		if (activity.progressHud7 != null) {
			activity.progressHud7.dismiss();
			activity.progressHud7 = null;
		}
	}
}
