/*
 * Volley success listener whose handler discards the response, leaving no log, state or UI change.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.Response;

final class NoopResponseListenerC implements Response.Listener<String> {

    @Override
    public void onResponse(String response) {
        handleEmptyResponseC(response);
    }

    public void handleEmptyResponseC(String response) {
        // 忽略返回结果
    }
}
