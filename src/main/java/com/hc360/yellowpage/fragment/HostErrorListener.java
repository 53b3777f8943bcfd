/*
 * Receives Volley failures for a BusinessArchivesFragment request. It reads the error's message
 * and discards it, changing no state.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HostErrorListener implements Response.ErrorListener {
	final BusinessArchivesFragment owner;

	HostErrorListener(BusinessArchivesFragment businessArchivesFragment) {
		owner = businessArchivesFragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.getMessage();
	}
}
