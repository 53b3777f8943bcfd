/*
 * Parses the user-home response into a UserHomeModel stored on the activity. It fills the form
 * through fillUserInfo only when the model's code is 200.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.UserHomeModel;

class UserHomeInfoListener implements Response.Listener<String> {
    final UpDateInfoActivity activity;

    UserHomeInfoListener(UpDateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        parseUserHome(response);
    }

    public void parseUserHome(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                Gson gson = new Gson();
                // userHome is assigned before the code check, so a non-200 reply still replaces
                // the stored model. A parse exception is printed and leaves the old model in
                // place.
                activity.userHome = gson.fromJson(response, UserHomeModel.class);
                if (activity.userHome.getCode() == 200) {
                    activity.fillUserInfo();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
