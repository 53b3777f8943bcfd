/*
 * Positive-button handler of the confirm dialog. It logs the same event as a direct free-call
 * click and dials with the callNum and callerNum stored on the popup, which stay null unless
 * FreeCallClickListener2 has set them first.
 */
package com.hc360.yellowpage.utils;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class FreeCallConfirmListener2 implements DialogInterface.OnClickListener {
    final CallTypePopup2 popup;

    FreeCallConfirmListener2(CallTypePopup2 calltypepopup) {
        this.popup = calltypepopup;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("callNum", popup.callNum);
        map.put("imei", AppUtils.getDeviceId(popup.context));
        MobclickAgent.onEvent(popup.context, "find_search_click_freecall", map);
        popup.state = 2;
        popup.dialIfOnline(popup.callerNum, popup.callNum);
        popup.dismiss();
    }
}
