/*
 * Volley error listener that reports any request failure with the toast 连接网络失败！.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ToastNetworkErrorListenerC implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastHelper.getInstance().show("连接网络失败！");
    }

}
