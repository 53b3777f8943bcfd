/*
 * Checks whether a practice room is still open. A code 200 reply with state 1 or lower continues
 * by loading evaluation data; any other outcome ends the session. Ending clears the
 * "marketingCourse" preferences, shows a toast saying the session is over and finishes
 * MarketingMatchingActivity.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.RoomStateEntity;
import com.hc360.yellowpage.utils.ToastHelper;

class RoomStateResponseListener implements Response.Listener<String> {
    final MarketingMatchingActivity activity;

    RoomStateResponseListener(MarketingMatchingActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onResponse(String response) {
        handleRoomStateResponse(response);
    }

    public void handleRoomStateResponse(String response) {
        try {
            Gson gson = new Gson();
            RoomStateEntity entity = gson.fromJson(response, RoomStateEntity.class);
            if (entity.getCode() == 200) {
                // For example, state 1 carries on to evaluation, while state 2 ends the session.
                if (entity.getMsgBody().getState() <= 1) {
                    activity.loadEvaluateData();
                } else {
                    activity.getSharedPreferences(
                            "marketingCourse",
                            activity.MODE_PRIVATE)
                            .edit()
                            .clear()
                            .commit();
                    ToastHelper.getInstance().show("该次对练已经结束！");
                    activity.finish();
                }
            } else {
                // A non-200 code is handled exactly like a closed room.
                activity.getSharedPreferences(
                        "marketingCourse",
                        activity.MODE_PRIVATE)
                        .edit()
                        .clear()
                        .commit();
                ToastHelper.getInstance().show("该次对练已经结束！");
                activity.finish();
            }
        } catch (Exception e) {
            // Parse failures, and a null entity or message body, end the session the same way, so
            // an unreadable reply always closes the screen.
            e.printStackTrace();
            activity.getSharedPreferences(
                    "marketingCourse",
                    activity.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .commit();
            ToastHelper.getInstance().show("该次对练已经结束！");
            activity.finish();
        }
    }
}
