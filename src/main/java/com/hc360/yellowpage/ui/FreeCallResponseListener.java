/*
 * Handles the server reply to a free call request on the QGinfo detail screen by branching on the
 * code of the parsed HttpResponseEntity: 200 opens the call type popup, 300 shows a confirm
 * dialog, 400 an alert, and any other code a toast with the server message.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.HttpResponseEntity;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.CallTypePopup2;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class FreeCallResponseListener implements Response.Listener {
    final QGinfoDetailPageActivity activity;

    FreeCallResponseListener(QGinfoDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleFreeCallResult((String) response);
    }

    public void handleFreeCallResult(String result) {
        try {
            Gson gson = new Gson();
            HttpResponseEntity responseEntity = gson.fromJson(result, HttpResponseEntity.class);
            // Codes 200 and 300 both log the "find_search_click_freecall" event with the number
            // and device ID; 400 and other codes log nothing.
            if (responseEntity.getCode() == 200) {
                Map<String, String> eventParams = new HashMap();
                eventParams.put("callNum", activity.calledNumber);
                eventParams.put("imei", AppUtils.getDeviceId(activity.getApplicationContext()));
                MobclickAgent.onEvent(activity, "find_search_click_freecall", eventParams);
                // The title text is passed twice, followed by the fixed label "求购".
                new CallTypePopup2(activity, activity.qgLayout, activity.calledNumber, activity.titleView.getText().toString(), activity.titleView.getText().toString(), "求购");
            } else if (responseEntity.getCode() == 300) {
                Map<String, String> eventParams = new HashMap();
                eventParams.put("callNum", activity.calledNumber);
                eventParams.put("imei", AppUtils.getDeviceId(activity.getApplicationContext()));
                MobclickAgent.onEvent(activity, "find_search_click_freecall", eventParams);
                activity.showConfirmDialog(responseEntity.getMessage());
            } else if (responseEntity.getCode() == 400) {
                // For example {"code":400,"message":"x"} shows an alert reading "x".
                activity.showAlertDialog(responseEntity.getMessage());
            } else {
                AppUtils.showToast(activity, responseEntity.getMessage(), 1);
            }
        } catch (Exception e) {
            // A body that fails to parse, or parses to null so that getCode throws, ends here with
            // a generic retry toast.
            e.printStackTrace();
            AppUtils.showToast(activity, "请求失败，请稍后重试", 1);
        }
    }
}
