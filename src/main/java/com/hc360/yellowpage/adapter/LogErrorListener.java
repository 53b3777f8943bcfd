/*
 * Volley error listener that writes the error message to the log under the tag TAG.
 */
package com.hc360.yellowpage.adapter;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 默认的错误监听器。
 *
 */
class LogErrorListener implements Response.ErrorListener {

    /**
     * 根适配器。
     */
    final ReviewAdapter adapter;

    /**
     * 构造函数。
     *
     * @param adapter 状态适配器。
     */
    LogErrorListener(ReviewAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 回调。
     *
     * @param error 出错对象。
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf turns a null message into the text null.
        Log.e("TAG", String.valueOf(error.getMessage()));
    }
}
