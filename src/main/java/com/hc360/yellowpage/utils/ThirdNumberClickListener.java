/*
 * Handles a tap on the third number button of CallNumberPopup. It asks for a UCSService login when
 * disconnected, cleans that number and opens a CallTypePopup for it, then always closes the list.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yzx.api.UCSService;

class ThirdNumberClickListener implements View.OnClickListener {
    final CallNumberPopup popup;
    final String[] phone;
    final Context context;
    final View parent;
    final String type;
    final String calledNum;
    final String callerNum;

    ThirdNumberClickListener(CallNumberPopup callnumberpopup, String phones[], Context context, View view, String type,
                             String calledNum, String callerNum) {
        this.popup = callnumberpopup;
        this.phone = phones;
        this.context = context;
        this.parent = view;
        this.type = type;
        this.calledNum = calledNum;
        this.callerNum = callerNum;
    }

    @Override
    public void onClick(View v) {
        // At least three entries are needed, because with fewer the row is hidden and phone[2]
        // would throw.
        if (this.phone.length > 2) {
            if (!UCSService.isConnected())
                popup.context.sendBroadcast(new Intent("com.yzx.login")
                        .putExtra("cliend_id", AppInfo.appVersion)
                        .putExtra("cliend_pwd", AppInfo.channel)
                        .putExtra("sid", "YOUR_SID")
                        .putExtra("sid_pwd", "YOUR_SID_PASSWORD"));
            // Writes back into the array shared with the other number listeners. For example,
            // "8610-6666" becomes "106666", while a number without the prefix only loses its
            // dashes on the next line.
            if (phone[2].startsWith("86")) {
                phone[2] = phone[2].substring(2, phone[2].length()).replace("-", "");
            }
            phone[2] = phone[2].replace("-", "");
            new CallTypePopup(context, parent, phone[2], type, calledNum,
                    callerNum);
        }
        // Runs whether or not a number was opened.
        popup.dismiss();

    }

}
