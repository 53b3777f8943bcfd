/*
 * Opens WebADActivity on the hosted feedback page, passing the page title under webT.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.UrlConfig;

/**
 * Opens the hosted mobile feedback web form.
 */
class FeedbackClickListener implements View.OnClickListener {
    final FindCorpResultActivity activity;

    FeedbackClickListener(FindCorpResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, WebADActivity.class);
        // The URL is UrlConfig.HOST_URL plus a fixed path, with the device id as the deviceid
        // query value.
        intent.putExtra("url", UrlConfig.HOST_URL + "/page/114/person/feedback.html?deviceid=" + AppUtils.getDeviceId(this.activity));
        intent.putExtra("webT", "意见反馈");
        this.activity.startActivity(intent);
    }
}
