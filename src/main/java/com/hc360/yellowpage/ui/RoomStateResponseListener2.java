/*
 * Reads a practice room's state and decides where a tapped invitation leads. A state of 1 or below
 * reopens the matching screen and closes the list, state 7 opens the finished-session screen, and
 * every other outcome shows the same toast.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.RoomStateEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ToastHelper;

class RoomStateResponseListener2 implements Response.Listener {
    private final MessageListActity activity;

    RoomStateResponseListener2(MessageListActity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleRoomState((String) response);
    }

    public void handleRoomState(String data) {
        try {
            Gson gson = new Gson();
            // Parsed without a prior code check, so a malformed body or null result throws and
            // ends in the catch toast below.
            RoomStateEntity entity = gson.fromJson(data, RoomStateEntity.class);

            if (entity.getCode() == 200) {
                // States 0, 1 and negative values all count as still open and go back to matching.
                if (entity.getMsgBody().getState() <= 1) {
                    Intent intentMatching = new Intent(activity, MarketingMatchingActivity.class);
                    intentMatching.putExtra("courseId", entity.getMsgBody().getCourseid() + "");
                    // Type 2 is sent as an int, while course, partner and room ids are sent as
                    // Strings.
                    intentMatching.putExtra("type", 2);
                    // Picks whichever of the two ids is not AppInfo.osVersion. Example: partnerid
                    // 42 and AppInfo.osVersion "42" send the room's userid as partnerid; otherwise
                    // partnerid is passed through.
                    if ((entity.getMsgBody().getPartnerid() + "").equals(AppInfo.osVersion)) {
                        intentMatching.putExtra("partnerid", entity.getMsgBody().getUserid() + "");
                    } else {
                        intentMatching.putExtra("partnerid", entity.getMsgBody().getPartnerid() + "");
                    }
                    intentMatching.putExtra("roomid", entity.getMsgBody().getRoomid() + "");
                    activity.startActivity(intentMatching);
                    // The list is closed only on this branch, so backing out of matching does not
                    // return to it.
                    activity.finish();

                } else if (entity.getMsgBody().getState() == 7) {
                    Intent intentOver = new Intent(activity, MarketingOverActivity.class);
                    intentOver.putExtra("type", "showSound");
                    // The same AppInfo.osVersion value is passed as the userId extra.
                    intentOver.putExtra("userId", AppInfo.osVersion);
                    intentOver.putExtra("roomId", entity.getMsgBody().getRoomid() + "");
                    activity.startActivity(intentOver);

                } else {
                    ToastHelper.getInstance().show("本次邀请未进行完整对练！");
                }

            } else {
                ToastHelper.getInstance().show("本次邀请未进行完整对练！");
            }

        } catch (Exception e) {
            // Any exception, including a missing msgBody, gives the same toast as a failed state.
            e.printStackTrace();
            ToastHelper.getInstance().show("本次邀请未进行完整对练！");
        }
    }
}
