/*
 * Volley success listener that drops the response string unread; its handler body is empty.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.Response;

final class NoopResponseListenerB implements Response.Listener<String> {

    @Override
    public void onResponse(String response) {
        handleEmptyResponseB(response);
    }

    public void handleEmptyResponseB(String response) {
        // 忽略返回结果
    }
}
