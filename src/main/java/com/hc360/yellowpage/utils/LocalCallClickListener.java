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
        new Thread(new NoOpRunnable(this)).start();
        if (AppInfo.deviceId == null || TextUtils.isEmpty(AppInfo.deviceId)) {
            Intent intent = new Intent(this.popup.context, LoginActivity.class);
            intent.putExtra("114", "114");
            this.popup.context.startActivity(intent);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("callNum", this.callNumber);
        MobclickAgent.onEvent(this.popup.context, "yellow_localcall_click", hashMap);
        Uri parse = Uri.parse("tel:" + this.popup.phoneNumber);
        Intent intent2 = new Intent("android.intent.action.CALL", parse);
        this.popup.context.startActivity(intent2);
        Intent intent3 = new Intent(ServerConfig.clearInputAction);
        this.popup.context.sendBroadcast(intent3);
        this.popup.dismiss();
        AppUtils.monitorPointsUpload(this.extraId, this.extraName, AppInfo.deviceId, this.popup.phoneNumber);
    }
}
