/*
 * Handles the reply to an SMS verification code request. Code 200 locks the code button, changes
 * its background and starts the countdown timer; code 1 shows the server's message. Any other code
 * leaves the button clickable with no message.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SmsCodeResponseListener implements Response.Listener<String> {
    final LoginActivity activity;

    SmsCodeResponseListener(LoginActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onResponse(String response) {
        handleSmsCodeResponse(response);
    }

    public void handleSmsCodeResponse(String response) {
        // The button is made clickable first, so every path except success leaves it usable again.
        activity.verifyCodeButton.setClickable(true);
        try {
            JSONObject object = new JSONObject(response);
            int code = object.getInt("code");
            if (code == 200) {
                activity.verifyCodeButton.setClickable(false);
                activity.verifyCodeButton
                        .setBackgroundResource(R.drawable.shape_btn_noblue_bg);
                activity.countDownTimer.start();
            } else if (code == 1) {
                AppUtils.showToast(activity, object.getString("message"),
                        Toast.LENGTH_LONG);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not JSON or lacks an integer code re-enables the button and shows a
            // toast.
            activity.verifyCodeButton.setClickable(true);
            activity.showToast("");
        }
    }
}
