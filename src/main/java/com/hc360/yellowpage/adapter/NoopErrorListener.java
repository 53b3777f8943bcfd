package com.hc360.yellowpage.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 默认的错误监听器。
 *
 */
class NoopErrorListener implements Response.ErrorListener {

    /**
     * 适配器。
     */
    final SpeakEvaluateAdapter parent;

    /**
     * 构造函数。
     */
    NoopErrorListener(SpeakEvaluateAdapter container) {
        // Failed requests are dropped here without any message to the user.
        this.parent = container;
    }

    /**
     * 回调。
     *
     * @param error 出错对象。
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing to do
    }
}
