package com.hc360.yellowpage.utils;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.HttpResponseEntity;

/** 200: the free call-back may start; 300: asks to confirm; 400: shows the server's notice. */
final class CallAvailableResponseListener implements Response.Listener<String> {
    final CallTypePopup popup;

    CallAvailableResponseListener(CallTypePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onResponse(String response) {
        HttpResponseEntity rsp = new Gson().fromJson(response, HttpResponseEntity.class);
        if (rsp.getCode() == 200) {
            popup.callType = 2;
            popup.callIfConnected(popup.cropName, popup.callNumber);
        } else if (rsp.getCode() == 300) {
            popup.showConfirmDialog(rsp.getMessage());
        } else if (rsp.getCode() == 400) {
            popup.showNoticeDialog(rsp.getMessage());
        } else {
            Toast.makeText(popup.context, rsp.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
