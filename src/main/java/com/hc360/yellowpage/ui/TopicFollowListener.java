/*
 * Handles a follow request result; on success it sends an analytics event with the device id and
 * marks the topic as followed.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

import java.util.HashMap;

class TopicFollowListener extends Listeners.SimpleFetchListener {
    final TopicFollowClickListener parent;

    TopicFollowListener(TopicFollowClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(Object result) {
        handleFollowResponse((Response) result);
    }

    public void handleFollowResponse(Response response) {
        // A nonzero errCode leaves isFocused as it was, so the next bind of the row restores the
        // matching button style.
        if (response.errCode == 0) {
            this.parent.eventParams = new HashMap();
            // The parameters are stored on the parent listener's eventParams before the event is
            // sent.
            this.parent.eventParams.put("imei", AppUtils.getDeviceId(this.parent.adapter.activity.getApplicationContext()));
            MobclickAgent.onEvent(this.parent.adapter.activity.getApplicationContext(), "sales_community_groups_button_clicks_attention", this.parent.eventParams);
            this.parent.topic.isFocused = true;
        }
    }
}
