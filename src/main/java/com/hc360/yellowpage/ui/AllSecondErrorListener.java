/*
 * Volley error callback tied to an AllSecondAty; when a request fails, onErrorResponse takes no
 * action.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AllSecondErrorListener implements Response.ErrorListener{

	final AllSecondAty activity;
	
	AllSecondErrorListener(AllSecondAty activity){
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
