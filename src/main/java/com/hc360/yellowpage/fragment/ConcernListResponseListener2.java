/*
 * Parses a page of followed questions from JSON with Gson into FollowedQuestionsFragment's
 * concernList. It then updates the fragment's totalPage, questions, adapter, spinners and
 * empty-state view from that result.
 */
package com.hc360.yellowpage.fragment;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.ConcernListModel;

class ConcernListResponseListener2 implements Response.Listener<String> {
	final FollowedQuestionsFragment owner;

	ConcernListResponseListener2(
			FollowedQuestionsFragment followedQuestionsFragment) {
		owner = followedQuestionsFragment;
	}

	@Override
	public void onResponse(String response) {
		parseResponse(response);
	}

	public void parseResponse(String response) {
		try {
			if (!TextUtils.isEmpty(response)) {
				Gson gn = new Gson();
				owner.concernList = gn
						.fromJson(response, ConcernListModel.class);
				owner.totalPage = owner.concernList.getTotalPage();
				// Page 1 means a fresh load, so the old rows are dropped before the new page is
				// added; later pages append.
				if (owner.page == 1) {
					owner.questions.clear();
				}
				if (owner.concernList.getCode() == 200) {
					owner.questions.addAll(owner.concernList.getMsgBody());
					owner.adapter.notifyDataSetChanged();
				}
				owner.recyclerView.refreshComplete();
				owner.recyclerView.loadMoreComplete();

				owner.noDataLayout.setVisibility(View.GONE);
				// A totalPage of zero or less shows the empty-state layout instead of the list.
				if (owner.totalPage > 0) {
					owner.noDataLayout.setVisibility(View.GONE);
				} else {
					owner.noDataLayout.setVisibility(View.VISIBLE);
				}
			} else {
				owner.noDataLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.recyclerView.refreshComplete();
			owner.recyclerView.loadMoreComplete();
		}
	}
}
