package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MessageListErrorListener2 implements
        Response.ErrorListener {
    final MessageListActity messageListActivity;

    MessageListErrorListener2(MessageListActity messageListActity1) {
        this.messageListActivity = messageListActity1;
    }

    /**
     * This only logs. Unlike the success path, it never calls onLoadComplete.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", "联网失败");
    }
}
