package com.hc360.yellowpage.usercenter.ui;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.RC4Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a new password for the screen's phone number (RC4-encrypted), proven by the SMS code; the
 * fields are read when Volley sends the request.
 */
class ResetPasswordRequest extends UserCenterRequest {

    final ForgetPasswordActivity activity;

    ResetPasswordRequest(ForgetPasswordActivity activity, int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", RC4Utils.encrypt(activity.phoneNumber));
        params.put("password", activity.passwordEdit.getText().toString());
        params.put("yzm", activity.verifyCodeEdit.getText().toString());
        return params;
    }
}
