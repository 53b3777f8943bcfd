/*
 * StringRequest whose form parameters come from a map passed in; RequestHelper.postWithParams uses
 * it with Volley's default retry policy.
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
final class ParamsStringRequest extends StringRequest {

    /**
     * Kept by reference and returned unchanged by getParams, so edits to the caller's map before
     * sending show up in the body.
     */
    final Map params;

    ParamsStringRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Map params) {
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
