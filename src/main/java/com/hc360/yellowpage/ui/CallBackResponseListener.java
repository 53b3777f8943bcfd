/*
 * Parses a Volley string response with Gson into HttpResponseEntity and records its code on
 * CallBackWaittingActivity.callType.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.HttpResponseEntity;
import com.hc360.yellowpage.utils.LogUtils;

class CallBackResponseListener implements Response.Listener<String> {
    final CallBackWaittingActivity activity;

    CallBackResponseListener(CallBackWaittingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleCallResult(response);
    }
    public void handleCallResult(String response){
        Gson gson = new Gson();
        HttpResponseEntity result = gson.fromJson(response, HttpResponseEntity.class);
        // A code of 0 leaves callType as it was; any other code is stored, and 200 is also logged
        // under the activity's requestTag as a successful callback call.
        if (result.getCode() != 0) {
            activity.callType = result.getCode();
            if (activity.callType == 200) {
                LogUtils.log(activity.requestTag,"调用回拨电话成功");
            }
        }
    }
}
