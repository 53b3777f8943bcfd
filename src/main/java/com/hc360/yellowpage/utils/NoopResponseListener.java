/*
 * Volley success listener whose handler ignores the response string entirely, so the request's
 * reply has no effect.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.Response;

final class NoopResponseListener implements Response.Listener<String> {

    @Override
    public void onResponse(String response) {
        handleEmptyResponse(response);
    }

    public void handleEmptyResponse(String response) {
        // 忽略返回结果
    }
}
