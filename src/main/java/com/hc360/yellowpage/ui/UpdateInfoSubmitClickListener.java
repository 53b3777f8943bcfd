/*
 * Submit-button handler on the info screen. It records an analytics click event first, then calls
 * submitUserInfo.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class UpdateInfoSubmitClickListener implements View.OnClickListener {
    final UpDateInfoActivity activity;

    UpdateInfoSubmitClickListener(UpDateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(activity, "improve_information_submit_button_clicks");
        activity.submitUserInfo();
    }
}
