/*
 * When a call-log row's call button is tapped, it logs the tap, dials the row's last number
 * through CallDialer, broadcasts the contact id and uploads a monitoring point.
 */
package com.hc360.yellowpage.view;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.CallDialer;
import com.umeng.analytics.MobclickAgent;

class CallLogCallClickListener implements View.OnClickListener {
    final CallLogView view;

    CallLogCallClickListener(CallLogView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(view.context, "local_call_click");
        // The CallDialer instance is not kept, so whatever it does is started from its
        // constructor.
        new CallDialer(this.view.context, this.view, this.view.contact.Last_Contact_Number, "");
        // The broadcast carries only the contact id under contactId.
        Intent intent = new Intent("com.hc360.yellowpage.getPostion");
        intent.putExtra("contactId", this.view.contact.getId());
        this.view.context.sendBroadcast(intent);
        AppUtils.monitorPointsUpload("local", "", AppInfo.deviceId, this.view.contact.Last_Contact_Number);
    }
}
