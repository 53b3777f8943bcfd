/*
 * Handles the free-callback button. A user without a deviceId is sent to LoginActivity and the
 * popup closes. Otherwise the number and phone text are stored on the popup, the availability
 * check is fired and an analytics event is logged. The popup is then dismissed without waiting for
 * the server reply.
 */
package com.hc360.yellowpage.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hc360.yellowpage.ui.LoginActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class FreeCallClickListener implements View.OnClickListener {
    final CallTypePopup popup;
    final String callNumber;
    final String cropName;

    FreeCallClickListener(CallTypePopup callTypePopup, String callNumber, String cropName) {
        this.popup = callTypePopup;
        this.callNumber = callNumber;
        this.cropName = cropName;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (AppInfo.deviceId == null || TextUtils.isEmpty(AppInfo.deviceId)) {
            Intent intent = new Intent(this.popup.context, LoginActivity.class);
            intent.putExtra("114", "114");
            this.popup.context.startActivity(intent);
            this.popup.dismiss();
            return;
        }
        // These two writes must come before checkCallAvailable, since FreeCallConfirmListener
        // later reads them from the popup.
        this.popup.callNumber = this.callNumber;
        this.popup.cropName = this.cropName;
        this.popup.checkCallAvailable();
        HashMap hashMap = new HashMap();
        hashMap.put("callNum", this.callNumber);
        MobclickAgent.onEvent(this.popup.context, "yellow_freecall_click", hashMap);
        this.popup.dismiss();
    }
}
