/*
 * StringRequest that takes its form parameters from a map given at construction;
 * RequestHelper.postWithParamsAndRetry uses it and sets a 50-second retry policy on it.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * 重写getParams方法的StringRequest
 */
final class ParamsRetryStringRequest extends StringRequest {

    /**
     * Returned by getParams; Volley form-encodes it as the POST body, and a null or empty map
     * sends no body.
     */
    final Map params;

    ParamsRetryStringRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Map params) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    /**
     * 覆写getParams,使请求带有参数
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return super.getRetryPolicy();
    }
}
