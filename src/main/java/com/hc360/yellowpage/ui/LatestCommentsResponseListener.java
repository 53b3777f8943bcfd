/*
 * Handles the Volley response for the latest comments. It ends the load-more state, parses the
 * results array, shows a toast when it is empty and ends the refresh state whether or not parsing
 * succeeds. It then refreshes the comment adapter.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CommentModel;
import com.hc360.yellowpage.utils.ToastHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class LatestCommentsResponseListener implements com.android.volley.Response.Listener<String> {
	final FeeddetailActivity activity;

	LatestCommentsResponseListener(FeeddetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		onLatestCommentsLoaded(response);
	}

	public void onLatestCommentsLoaded(String response) {

		try {
			// loadMoreComplete runs before parsing, so it happens even when the JSON is malformed.
			activity.recyclerView.loadMoreComplete();
			JSONObject jsonObject = new JSONObject(response);
			// getJSONArray throws when results is missing or is not an array, and that sends
			// control to the catch.
			JSONArray jsonArray = jsonObject.getJSONArray("results");
			Gson gson = new Gson();
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					CommentModel model = gson.fromJson(jsonArray.get(i)
							.toString(), CommentModel.class);

				}
			} else {
				ToastHelper.getInstance().show("没有最新数据");
			}

			activity.recyclerView.refreshComplete();

		} catch (Exception e) {
			e.printStackTrace();
			activity.recyclerView.refreshComplete();
		}

		// The adapter refresh sits after the try, so it runs on both the success path and the
		// exception path.
		activity.commentAdapter.notifyDataSetChanged();
	}
}
