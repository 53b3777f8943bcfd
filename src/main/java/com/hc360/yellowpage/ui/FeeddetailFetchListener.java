/*
 * Fetch callback on the feed detail screen that casts the result to SimpleResponse and then calls
 * refreshLikes whatever the response contains. It reads no response fields.
 */
package com.hc360.yellowpage.ui;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;

class FeeddetailFetchListener extends Listeners.SimpleFetchListener {

    final FeeddetailActivity activity;

    FeeddetailFetchListener(FeeddetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object result) {
        handleFetchResponse((SimpleResponse) result);
    }

    public void handleFetchResponse(SimpleResponse response) {
        activity.refreshLikes();
    }
}
