/*
 * A Volley StringRequest whose form parameters come from a map given at construction, so callers
 * build the body before the request is queued.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class PerfectModelParamsRequest extends StringRequest {
    final PerfectModelActivity activity;
    final Map params;

	PerfectModelParamsRequest(PerfectModelActivity activity, int method, String url, Response.Listener listener,
			Response.ErrorListener errorListener, Map params) {
		super(method, url, listener, errorListener);
		this.activity = activity;
        this.params = params;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// Volley reads this map when it encodes the request body, and the same map reference
		// passed to the constructor is returned.
		return this.params;
	}
}
