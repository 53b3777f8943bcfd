/*
 * Confirm handler for the free-call dialog: logs the click event, sets callType to 2 and starts
 * the callback through callIfConnected. It passes popup.cropName, which holds the cleaned phone
 * text, as the phone and popup.callNumber as the name, so FreeCallClickListener must have set both
 * beforehand.
 */
package com.hc360.yellowpage.utils;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class FreeCallConfirmListener implements DialogInterface.OnClickListener {
    final CallTypePopup popup;

    FreeCallConfirmListener(CallTypePopup callTypePopup) {
        this.popup = callTypePopup;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        HashMap hashMap = new HashMap();
        hashMap.put("callNum", this.popup.callNumber);
        MobclickAgent.onEvent(this.popup.context, "yellow_freecall_click", hashMap);
        this.popup.callType = 2;
        this.popup.callIfConnected(this.popup.cropName, this.popup.callNumber);
        this.popup.dismiss();
    }
}
