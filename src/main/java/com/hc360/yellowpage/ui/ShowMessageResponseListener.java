/*
 * Volley success listener that parses the message detail JSON with Gson into
 * ShowMessageActity.detailEntity, then calls showDetail to draw it.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.utils.ToastHelper;

class ShowMessageResponseListener implements Response.Listener {
    /**
     * Outer reference.
     */
    final ShowMessageActity activity;

    ShowMessageResponseListener(ShowMessageActity showMessageActity) {
        activity = showMessageActity;
    }

    @Override
    public void onResponse(Object response) {
        parseShowMessage((String)response);
    }

    /**
     * 解析详情数据
     */
    public void parseShowMessage(String result) {
        try {
            Gson gson = new Gson();
            activity.detailEntity = gson
                    .fromJson(result, ShowMessageEntity.class);
            activity.showDetail();
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.getInstance().show("没有数据！");
        }
    }
}
