package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ScoreErrorListener implements Response.ErrorListener {

	final YellowPageFragment fragment;

	ScoreErrorListener(YellowPageFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError arg0) {
		
	}
	
}
