/*
 * Adjusts a comment's praise count on screen from the server's JSON reply. Code 200 adds one to
 * the number shown, code 201 subtracts one, and any other code writes the same number back.
 */
package com.hc360.yellowpage.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.android.volley.Response;

import org.json.JSONObject;

class PraiseResponseListener2 implements Response.Listener<String> {

	final VideoCommentAdapter adapter;
	final TextView praiseView;

	PraiseResponseListener2(VideoCommentAdapter adapter, TextView praiseView) {
		this.adapter = adapter;
		this.praiseView = praiseView;
	}

	@Override
	public void onResponse(String s) {
		handlePraiseResponse(s);
	}

	public void handlePraiseResponse(String response) {
		try {
			if (TextUtils.isEmpty(response)) {
				return;
			}
			JSONObject jsonObject = new JSONObject(response);
			int code = jsonObject.getInt("code");
			// The view must hold a plain integer, e.g. "5" with code 200 becomes "6"; parse or
			// JSON errors are caught and leave the text unchanged.
			int praiseCnt = Integer.parseInt(praiseView.getText().toString());
			if (code == 200) {
				praiseCnt++;
			} else if (code == 201) {
				praiseCnt--;
			}

			if (praiseView != null) {
				praiseView.setText(praiseCnt+"");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
