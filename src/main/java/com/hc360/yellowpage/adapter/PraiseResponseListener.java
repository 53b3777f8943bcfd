/*
 * Volley success callback that reads the body as a JSON string and shows an OK toast when its code
 * field is 200. Empty bodies are skipped, and parse errors or a missing code field are caught and
 * printed.
 */
package com.hc360.yellowpage.adapter;

import android.text.TextUtils;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.ToastHelper;

import org.json.JSONObject;

class PraiseResponseListener implements Response.Listener {

    final SpeakEvaluateAdapter2 adapter;

    PraiseResponseListener(SpeakEvaluateAdapter2 a) {
        adapter = a;
    }

    @Override
    public void onResponse(Object string) {
        // The cast expects a String body; any other type throws ClassCastException before the try
        // in checkSuccess.
        checkSuccess((String) string);
    }

    public void checkSuccess(String strJson) {
        try {
            if (!TextUtils.isEmpty(strJson)) {
                JSONObject json = new JSONObject(strJson);
                int code = json.getInt("code");
                if (code == 200) { // OK
                    ToastHelper.getInstance().show("OK");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
