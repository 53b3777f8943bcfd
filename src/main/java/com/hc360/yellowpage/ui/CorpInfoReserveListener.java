package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.CommonUtils;

import org.json.JSONObject;

/** Tells whether the company information request was booked. */
class CorpInfoReserveListener implements Response.Listener<JSONObject> {
    final CorpInfoActivity activity;

    CorpInfoReserveListener(CorpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        if ("success".equals(response.optString("status"))) {
            CommonUtils.showToast(activity, "预约成功,我们的客服会尽快联系你.");
        } else {
            CommonUtils.showToast(activity, "预约失败,请再试一下.");
        }
    }
}
