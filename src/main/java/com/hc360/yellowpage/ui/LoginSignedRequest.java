/*
 * A string request whose form fields come from LoginActivity.phoneText at the moment Volley asks
 * for the body. The phone is RC4-encrypted, type and apptype fields are added, and a sign value is
 * computed from name=value strings.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.SignatureHelperAlt;

import java.util.HashMap;
import java.util.Map;

class LoginSignedRequest extends StringRequest {
    final LoginActivity activity;

    LoginSignedRequest(LoginActivity activityRef, int method, String url,
                       Response.Listener<String> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activityRef;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley reads getParams only for methods that send a body, such as POST; phoneText is
        // read here rather than in the constructor, so it must be set before the request is sent.
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", RC4Utils.encrypt(activity.phoneText));
        params.put("type", "");
        params.put("apptype", "114");
        // The phone inside the signed string is the encrypted form, the same value placed in the
        // phone field.
        params.put("sign", SignatureHelperAlt.signParams(
                "phone=" + RC4Utils.encrypt(activity.phoneText), "type=zc",
                "apptype=114"));
        return params;
    }
}
