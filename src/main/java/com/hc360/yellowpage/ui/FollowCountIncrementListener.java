/*
 * After a successful follow (errCode 0), increments followCount on the static
 * MyApplication.commUser. A failed request, or no commUser, leaves the count unchanged.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.MyApplication;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

class FollowCountIncrementListener extends Listeners.SimpleFetchListener<Response> {
    final CommunityHomepageActivity activity;

    FollowCountIncrementListener(CommunityHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Response response) {
        handleFollowResponse(response);
    }

    public void handleFollowResponse(Response response) {
        if (response.errCode == 0) {
            if (MyApplication.commUser != null) {
                MyApplication.commUser.followCount++;
            }
        }
    }
}
