/*
 * Fetch callback that casts the result to SimpleResponse when it completes and then calls
 * refreshLikes on the feed detail screen, whatever the response contains.
 */
package com.hc360.yellowpage.ui;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;

class FeeddetailRefreshFetchListener extends Listeners.SimpleFetchListener {

    final FeeddetailActivity activity;

    FeeddetailRefreshFetchListener(FeeddetailActivity activity) {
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
