package com.hc360.yellowpage.usercenter.ui;

import android.content.Context;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.RC4Utils;

import java.util.HashMap;
import java.util.Map;

/** Asks the account server to send an SMS verification code to a phone number (RC4-encrypted). */
class VerifyCodeRequest extends UserCenterRequest {

    final String phoneNumber;

    VerifyCodeRequest(Context context, int method, String url, Response.Listener<String> listener,
                      Response.ErrorListener errorListener, String phoneNumber) {
        super(method, url, listener, errorListener);
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", RC4Utils.encrypt(phoneNumber));
        return params;
    }
}
