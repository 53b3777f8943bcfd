/*
 * Fills a search-result label from a Volley JSON response, but only while the label's tag still
 * equals the tag given at construction. A view retagged in the meantime is left untouched.
 */
package com.hc360.yellowpage.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.hc360.yellowpage.R;

import org.json.JSONException;
import org.json.JSONObject;

 final class SearchResultListener implements Response.Listener<JSONObject> {
		final TextView resultView;
		final String expectedTag;
		final ImageView iconView;

		SearchResultListener(final TextView resultView, String expectedTag,
				ImageView iconView) {
			this.resultView = resultView;
			this.expectedTag = expectedTag;
			this.iconView = iconView;
		}

		@Override
		public void onResponse(JSONObject response) {
			showSearchResult(response);
		}

		public void showSearchResult(JSONObject entity) {
			try {
				// An empty searchResultInfo array switches the icon and shows a fixed prompt text
				// instead of a count.
				if (entity.getJSONArray("searchResultInfo").length() == 0) {
					if (resultView != null && resultView.getTag() != null
							&& resultView.getTag().equals(expectedTag)) {
						resultView.setText("");
						iconView.setImageResource(R.drawable.ico_search_bg);
						resultView.setText("查看工商详情");
					}

				} else {
					String count = entity.getString("searchResultfoAllNum");
					if (count != null) {
						try {
							int countInt = Integer.parseInt(count);
							// Counts above 100 display as "100+", e.g. "250". A count that fails
							// to parse is shown unchanged.
							if (countInt > 100) {
								count = "100+";
							}
						} catch (Exception e) {
						}

					}
					if (resultView != null && resultView.getTag() != null
							&& resultView.getTag().equals(expectedTag)) {
						resultView.setText("距离最近的同类优质公司" + count + "条");

					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
				// A missing key hides the label entirely.
				resultView.setVisibility(View.GONE);
			}
		}
	}
