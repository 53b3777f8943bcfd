/*
 * Parses the JSON reply to a free-call request with Gson and drives the owning CallTypePopup2 by
 * the reply code: 200 dials and closes, 300 asks for confirmation, 400 shows a message, and any
 * other code or an unparsable body closes the popup with a toast.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.HttpResponseEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class FreeCallResponseListener implements Response.Listener<String> {
    final CallTypePopup2 dialog;

    FreeCallResponseListener(CallTypePopup2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        handleFreeCallResponse(response);
    }

    public void handleFreeCallResponse(String response) {
        Gson gson = new Gson();
        HttpResponseEntity rsp = null;
        // A malformed body is caught here, leaving rsp null, so it reaches the generic failure
        // toast instead of throwing.
        try {
            rsp = gson.fromJson(response, HttpResponseEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rsp == null) {
            dialog.dismiss();
            AppUtils.showToast(dialog.context, "请求失败，请稍后重试", 1);
        } else if (rsp.getCode() == 200) {

            // 免费电话统计
            HashMap<String, String> map1 = new HashMap<String, String>();
            // Codes 200 and 300 log the same analytics event; only 200 sets state to 2, dials and
            // dismisses.
            map1.put("callNum", dialog.callNum);
            map1.put("imei", AppUtils.getDeviceId(dialog.context));
            MobclickAgent.onEvent(dialog.context, "find_search_click_freecall", map1);

            dialog.state = 2;
            // state is assigned before dialIfOnline runs and before the popup is dismissed.
            dialog.dialIfOnline(dialog.callerNum, dialog.callNum);
            dialog.dismiss();
        } else if (rsp.getCode() == 300) {

            // 免费电话统计
            HashMap<String, String> map2 = new HashMap<String, String>();
            map2.put("callNum", dialog.callNum);
            map2.put("imei", AppUtils.getDeviceId(dialog.context));
            MobclickAgent.onEvent(dialog.context, "find_search_click_freecall", map2);

            // The popup stays open and shows the server message as a confirmation.
            dialog.showConfirmDialog(rsp.getMessage());
        } else if (rsp.getCode() == 400) {
            dialog.showMessageDialog(rsp.getMessage());
        } else {
            dialog.dismiss();
            // Any code not handled above closes the popup and shows the server's own message.
            AppUtils.showToast(dialog.context, rsp.getMessage(), 1);
        }
    }
}
