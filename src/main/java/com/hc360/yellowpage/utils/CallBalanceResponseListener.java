/*
 * Fills the popup's free-minutes labels from the balance reply requested by
 * CallTypePopup.queryCallBalance, writing straight into the popup's package-visible text views.
 */
package com.hc360.yellowpage.utils;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.ResultEntity;

class CallBalanceResponseListener implements Response.Listener<String> {
    final CallTypePopup popup;

    CallBalanceResponseListener(CallTypePopup callTypePopup) {
        this.popup = callTypePopup;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(String response) {
        parseBalanceResponse(response);
    }

    public void parseBalanceResponse(String response) {
        try {
            ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
            String balance = resultEntity.getBalance();
            // Example: balance "5" shows the how-to link and "还剩5分钟", while "30" shows only the
            // minutes. A null, non-numeric or unparsable reply throws and lands in the catch,
            // which shows the failure text instead.
            if (Integer.parseInt(balance) < 10) {
                this.popup.howToGetView.setVisibility(View.VISIBLE);
                this.popup.howToGetView.setText("如何获取");
            }
            this.popup.freeCallTimeView.setVisibility(View.VISIBLE);
            this.popup.freeCallTimeView.setText("免费回拨电话还剩" + resultEntity.getBalance() + "分钟");
        } catch (Exception e) {
            e.printStackTrace();
            this.popup.freeCallTimeView.setVisibility(View.VISIBLE);
            this.popup.freeCallTimeView.setText("免费分钟数获取失败");
        }
    }
}
