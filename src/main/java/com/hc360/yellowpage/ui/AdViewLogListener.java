/*
 * Logs the banner ad view's lifecycle callbacks at warning level under an empty tag, and changes
 * no state; clicks are not logged.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

class AdViewLogListener implements AdViewListener {

	final FindCorpResultActivity activity;

	AdViewLogListener(FindCorpResultActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onAdSwitch() {
		Log.w("", "onAdSwitch");
	}

	@Override
	public void onAdShow(JSONObject info) {
		// info must be non-null here, or toString throws.
		Log.w("", "onAdShow " + info.toString());
	}

	@Override
	public void onAdReady(AdView adView) {
		// String concatenation calls adView's toString, and a null adView prints as "null".
		Log.w("", "onAdReady " + adView);
	}

	@Override
	public void onAdFailed(String reason) {
		Log.w("", "onAdFailed " + reason);
	}

	@Override
	public void onAdClick(JSONObject arg0) {
	}

	@Override
	public void onAdClose(JSONObject arg0) {
		Log.w("", "onAdClose");
	}

}
