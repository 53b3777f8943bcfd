package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MessageListErrorListener2 implements
        Response.ErrorListener {
    final MessageListActity messageListActivity;

    final int loadType;

    MessageListErrorListener2(MessageListActity messageListActity1, int i) {
        this.messageListActivity = messageListActity1;
        this.loadType = i;
    }

    /**
     * Ends the refresh or load-more as the success path does; a failed load-more gives back the
     * page that onLoadMore counted on, so the next one asks for it again.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", "联网失败");
        if (loadType == 2) {
            messageListActivity.page--;
        }
        messageListActivity.onLoadComplete(loadType);
    }
}
