/*
 * Turns the free-minute balance reply requested by CallTypePopup2.loadBalance into text on that
 * popup. The JSON is parsed into ResultEntity, and its balance string fills freeCallTimeText.
 */
package com.hc360.yellowpage.utils;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.ResultEntity;

class BalanceResponseListener implements Response.Listener<String> {
    final CallTypePopup2 popup;

    BalanceResponseListener(CallTypePopup2 calltypepopup) {
        this.popup = calltypepopup;
    }

    @Override
    public void onResponse(String response) {
        showBalance(response);
    }

    public void showBalance(String content) {
        try {
            Gson gson = new Gson();
            ResultEntity re = gson.fromJson(content, ResultEntity.class);
            // The balance must parse as an integer. For example, "7" is below 10, so the
            // how-to-get link is shown as well, while "30" shows only the minutes line. Malformed
            // JSON, a null result or a non-numeric balance ends in the catch, which sets the
            // failure text.
            if (Integer.parseInt(re.getBalance()) < 10) {
                popup.howToGetText.setVisibility(View.VISIBLE);
                popup.howToGetText.setText("如何获取");
            }
            popup.freeCallTimeText.setVisibility(View.VISIBLE);
            popup.freeCallTimeText.setText("免费回拨电话还剩" + re.getBalance() + "分钟");
        } catch (Exception e) {
            e.printStackTrace();
            popup.freeCallTimeText.setText("免费分钟数获取失败");
        }
    }
}
