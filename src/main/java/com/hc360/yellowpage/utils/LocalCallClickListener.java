/*
 * Handles the ordinary-call button. After an analytics event it dials popup.phoneNumber with
 * ACTION_CALL, broadcasts clearInputAction and dismisses the popup. It then uploads a monitoring
 * record with the stored id and name.
 */
package com.hc360.yellowpage.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.hc360.yellowpage.ui.LoginActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class LocalCallClickListener implements View.OnClickListener {
    final CallTypePopup popup;
    final String callNumber;
    final String extraId;
    final String extraName;

    LocalCallClickListener(CallTypePopup callTypePopup, String callNumber, String extraId, String extraName) {
        this.popup = callTypePopup;
        this.callNumber = callNumber;
        this.extraId = extraId;
        this.extraName = extraName;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The started thread runs NoOpRunnable, whose run body is empty.
        new Thread(new NoOpRunnable(this)).start();
        // Login is required even for a local call. In that case LoginActivity opens and, unlike
        // the free-call path, the popup is not dismissed.
        if (AppInfo.deviceId == null || TextUtils.isEmpty(AppInfo.deviceId)) {
            Intent intent = new Intent(this.popup.context, LoginActivity.class);
            intent.putExtra("114", "114");
            this.popup.context.startActivity(intent);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("callNum", this.callNumber);
        MobclickAgent.onEvent(this.popup.context, "yellow_localcall_click", hashMap);
        // The number dialed is the popup's cleaned phoneNumber; this.callNumber is used only in
        // the analytics map. ACTION_CALL dials directly and needs the CALL_PHONE permission.
        Uri telUri = Uri.parse("tel:" + this.popup.phoneNumber);
        Intent callIntent = new Intent("android.intent.action.CALL", telUri);
        this.popup.context.startActivity(callIntent);
        Intent clearInputIntent = new Intent(ServerConfig.clearInputAction);
        this.popup.context.sendBroadcast(clearInputIntent);
        this.popup.dismiss();
        AppUtils.monitorPointsUpload(this.extraId, this.extraName, AppInfo.deviceId, this.popup.phoneNumber);
    }
}
