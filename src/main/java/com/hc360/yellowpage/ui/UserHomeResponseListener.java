package com.hc360.yellowpage.ui;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.UserHomeModel;

/**
 * Parses the user-home response with Gson into activity.userHome. On code 200 it fills the profile
 * through bindUserInfo and shows either the first record along with findAllText, or the no-record
 * layout. The progress HUD is dismissed as soon as a non-empty response arrives, before parsing.
 */
class UserHomeResponseListener implements Response.Listener<String> {
    final CommunityHomepageActivity activity;

    UserHomeResponseListener(CommunityHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        try {
            // An empty response returns without touching anything, so progressHud3 stays showing.
            if (!TextUtils.isEmpty(response)) {
                if (activity.progressHud3 != null) {
                    activity.progressHud3.dismiss();
                }
                Gson gson = new Gson();
                activity.userHome = gson.fromJson(response, UserHomeModel.class);
                if (activity.userHome.getCode() == 200) {
                    activity.bindUserInfo();
                    if (activity.userHome.getMsgBody() != null && activity.userHome.getMsgBody().size() > 0) {
                        // Only the first msgBody item is added to recordAdapter, whatever the
                        // list's length.
                        activity.recordAdapter.add(activity.userHome.getMsgBody().get(0));
                        activity.findAllText.setVisibility(View.VISIBLE);
                        activity.recordAdapter.notifyDataSetChanged();
                    } else {
                        activity.findAllText.setVisibility(View.GONE);
                        activity.noRecordLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
