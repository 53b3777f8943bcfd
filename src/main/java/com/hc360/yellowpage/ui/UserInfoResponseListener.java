/*
 * Reads the user's community id and phone number from the response and starts the loads that
 * depend on each: initPage when the id is non-empty and loadChapterListByPhone when the phone is
 * non-empty.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.UserEneity;

class UserInfoResponseListener implements Response.Listener<String> {
    final CommunityHomepageActivity activity;


    UserInfoResponseListener(CommunityHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                Gson gson = new Gson();
                UserEneity mUserEneity = gson.fromJson(response, UserEneity.class);
                // A null msgBody makes these calls throw; the exception is caught below and
                // neither load starts.
                activity.userId = mUserEneity.getMsgBody().getUmengid() + "";
                activity.phone = mUserEneity.getMsgBody().getPhonenum();
                // The two checks are independent, so either load, both or neither may start from
                // one response.
                if (!TextUtils.isEmpty(activity.userId)) {
                    activity.initPage();
                }
                if (!TextUtils.isEmpty(activity.phone)) {
                    activity.loadChapterListByPhone();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
