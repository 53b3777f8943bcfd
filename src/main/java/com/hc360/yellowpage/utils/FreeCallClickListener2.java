/*
 * Handles the free-call button of CallTypePopup2. A logged-in user is dialed through the popup,
 * anyone else is sent to LoginActivity, and the popup closes either way.
 */
package com.hc360.yellowpage.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hc360.yellowpage.ui.LoginActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class FreeCallClickListener2 implements View.OnClickListener {
    final CallTypePopup2 popup;
    final String callNum;
    final String callerNum;

    FreeCallClickListener2(CallTypePopup2 calltypepopup2, String callNum, String callerNum) {
        this.popup = calltypepopup2;
        this.callNum = callNum;
        this.callerNum = callerNum;
    }

    @Override
    public void onClick(View v) {
        // A null or empty AppInfo.deviceId counts as not logged in, so no analytics event is sent
        // and no dial is tried.
        if (AppInfo.deviceId != null && !TextUtils.isEmpty(AppInfo.deviceId)) {
            // Stored on the popup so that FreeCallConfirmListener2 can dial the same pair later.
            this.popup.callNum = callNum;
            this.popup.callerNum = callerNum;
            Map<String, String> map = new HashMap<String, String>();
            map.put("callNum", callNum);
            map.put("imei", AppUtils.getDeviceId(popup.context));
            MobclickAgent.onEvent(popup.context, "find_search_click_freecall", map);
            popup.state = 2;
            // Because of the positional binding in CallTypePopup2, callerNum here holds the called
            // number and becomes phoneNum, while callNum becomes cropName.
            popup.dialIfOnline(callerNum, callNum);
            popup.dismiss();
        } else {
            Intent loginIntent = new Intent(popup.context, LoginActivity.class);
            loginIntent.putExtra("114", "114");
            popup.context.startActivity(loginIntent);
            popup.dismiss();
        }
    }
}
