package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ConcernListErrorListener2 implements Response.ErrorListener {
	final FollowedQuestionsFragment owner;

	ConcernListErrorListener2(
			FollowedQuestionsFragment followedQuestionsFragment) {
		owner = followedQuestionsFragment;

	}

	/**
	 * A failed load ends the refresh or load-more; a failed load-more takes back the page that it
	 * counted on.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		if (owner.page > 1) {
			owner.page--;
		}
		owner.recyclerView.refreshComplete();
		owner.recyclerView.loadMoreComplete();
	}

}
