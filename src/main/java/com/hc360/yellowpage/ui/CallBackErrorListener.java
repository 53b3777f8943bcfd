/*
 * Volley error callback for CallBackWaittingActivity that shows one short toast for any failure of
 * the callback request, whatever kind of VolleyError arrives.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class CallBackErrorListener implements Response.ErrorListener {
    final CallBackWaittingActivity activity;

    CallBackErrorListener(CallBackWaittingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The instanceof chain only labels the kinds of failure; every branch is empty, so each
        // error falls through to the same toast.
        if (error instanceof NetworkError) {//网络错误
        } else if (error instanceof AuthFailureError) {//身份验证失败
        } else if (error instanceof ParseError) {//解析错误
        } else if (error instanceof NoConnectionError) {
        } else if (error instanceof TimeoutError) {//响应超时
        }
        // The toast tells the user the callback failed and to try again later.
        Toast.makeText(activity, "回拨失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
