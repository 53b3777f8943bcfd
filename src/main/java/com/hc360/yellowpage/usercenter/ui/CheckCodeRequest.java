package com.hc360.yellowpage.usercenter.ui;

import android.content.Context;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.RC4Utils;

import java.util.HashMap;
import java.util.Map;

/** Checks the SMS code that was sent to a phone number (RC4-encrypted) before registering it. */
class CheckCodeRequest extends UserCenterRequest {

    final String phoneNumber;
    final String verifyCode;

    CheckCodeRequest(Context context, int method, String url, Response.Listener<String> listener,
                     Response.ErrorListener errorListener, String phoneNumber, String verifyCode) {
        super(method, url, listener, errorListener);
        this.phoneNumber = phoneNumber;
        this.verifyCode = verifyCode;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", RC4Utils.encrypt(phoneNumber));
        params.put("yzm", verifyCode);
        return params;
    }
}
