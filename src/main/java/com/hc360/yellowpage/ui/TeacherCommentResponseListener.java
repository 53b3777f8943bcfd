/*
 * Parses a QuestionHistoryEntity reply. On code 200 it appends the items to historyData, takes
 * page and pageCount from the reply and refreshes the adapter. Otherwise it shows a failure toast.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.QuestionHistoryEntity;

import java.util.List;

class TeacherCommentResponseListener implements Response.Listener<String> {
	TeacherCommentActivity activity;
	/**
	 * Passed unchanged to finishRefresh after every reply, whatever the outcome.
	 */
	int page;
	TeacherCommentResponseListener(TeacherCommentActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}
	
	public void handleResponse(String response) {
		try {
			Gson gson = new Gson();
			QuestionHistoryEntity historyEntity = gson.fromJson(response, QuestionHistoryEntity.class);
			if (historyEntity.getCode() == 200) {
				List<QuestionHistoryEntity.DataBean> data = historyEntity.getData();
				// Items are always appended; nothing here clears historyData first, even for a
				// refresh.
				activity.historyData.addAll(data);
				activity.page = historyEntity.getPage();
				activity.pageCount = historyEntity.getTotalPage();
				activity.adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();
		}
		// Runs after success, a failure code or an exception alike.
		activity.finishRefresh(page);
	}
}
