package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ConcernListErrorListener2 implements Response.ErrorListener {
	final FollowedQuestionsFragment owner;

	ConcernListErrorListener2(
			FollowedQuestionsFragment followedQuestionsFragment) {
		owner = followedQuestionsFragment;

	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}

}
