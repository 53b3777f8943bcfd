/*
 * Volley error listener for CommentActivity. Any failed request is answered only with a toast from
 * the ToastHelper singleton; the activity stays open and the request is not retried.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.utils.ToastHelper;

class CommentErrorHandler implements Response.ErrorListener {
    private final CommentActivity activity;

    CommentErrorHandler(
            CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        String txtMessage = "";
        ToastHelper.getInstance().show(txtMessage);
    }
}
