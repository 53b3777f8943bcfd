/*
 * Handles a tap on the ordinary-call option of a CallTypePopup2: with no device id it opens the
 * login screen, otherwise it logs an analytics event, reports the call start and dials the popup's
 * phone number.
 */
package com.hc360.yellowpage.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.hc360.yellowpage.ui.LoginActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 点击拨打普通电话，未登录时跳转登录页
 */
class CallClickListener implements View.OnClickListener {
    final CallTypePopup2 dialog;

    final String callNum;
    final String eventCategory;
    final String eventLabel;

    CallClickListener(CallTypePopup2 dialog, String callNum, String eventCategory, String eventLabel) {
        this.dialog = dialog;
        this.callNum = callNum;
        this.eventCategory = eventCategory;
        this.eventLabel = eventLabel;
    }

    @Override
    public void onClick(View view) {
        // A null or empty AppInfo.deviceId counts as not logged in; the popup is left open in that
        // case.
        if (null == AppInfo.deviceId || TextUtils.isEmpty(AppInfo.deviceId)) {
            Intent intent = new Intent(dialog.context, LoginActivity.class);
            intent.putExtra("114", "114");
            dialog.context.startActivity(intent);
            return;
        }

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("callNum", callNum);
        map.put("imei", AppUtils.getDeviceId(dialog.context));
        MobclickAgent.onEvent(dialog.context, "find_search_click_commoncall", map);

        // The analytics map records callNum, while the start request and the dial both use
        // dialog.phoneNumber. ACTION_CALL dials directly rather than opening the dialer.
        AppUtils.requestCallStart(eventCategory, eventLabel, AppInfo.deviceId, dialog.phoneNumber);
        Uri uri = Uri.parse("tel:" + dialog.phoneNumber);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        dialog.context.startActivity(intent);
        // Dismissed only after the call activity has been started.
        dialog.dismiss();
    }
}
