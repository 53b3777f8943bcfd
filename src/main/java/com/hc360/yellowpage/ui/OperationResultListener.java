/*
 * Handles the server's reply to an operation started from the matching screen. The resultCode
 * given at construction decides what a successful reply (JSON code 200) does. For 6, it resets the
 * shared ConnectUtils connection fields, messages the partner through YTXUtilsReceiver, clears the
 * saved course preferences and closes the activity. For 2, it sets the connection state to 5,
 * swaps the left status views and opens the call screen if the stored person is already in state
 * 5. Other result codes do nothing on success, a non-200 reply shows one toast, and a failure
 * shows another.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.service.YTXUtilsReceiver;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ConnectUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class OperationResultListener implements Response.Listener {

    final MarketingMatchingActivity activity;
    /**
     * Selects the success branch; only 6 and 2 have actions.
     */
    final int resultCode;

    @Override
    public void onResponse(Object response) {
        onResponse((String) response);
    }

    public void onResponse(String response) {
        try {
            // Built before the code check but only used in the 6 branch.
            Map map = new HashMap();
            Gson gs = new Gson();
            JSONObject jsonobject = new JSONObject(response);
            if (jsonobject.getInt("code") == 200) {
                switch (resultCode) {
                    case 6:
                    // The state is set to 2 and every status field to -1 before the message is
                    // built, so the state value sent to the partner is "2".
                    ConnectUtils.connectState = 2;
                    ConnectUtils.connectStatus.count = -1;
                    ConnectUtils.connectStatus.roomStatus = -1;
                    ConnectUtils.connectStatus.marketStatus = -1;
                    ConnectUtils.connectStatus.courseStatus = -1;
                    // tell the partner that this user left, then forget the saved course
                    try {
                        // Each value is turned into a String through StringBuilder, so type 8 and
                        // msgType 6 are sent as "8" and "6", and a null reference becomes "null".
                        map.put("type", (new StringBuilder("")).append(8).toString());
                        map.put("msgType", (new StringBuilder("")).append(6).toString());
                        map.put("state", (new StringBuilder("")).append(ConnectUtils.connectState).toString());
                        map.put("roomid", (new StringBuilder("")).append(activity.person.getRoomid()).toString());
                        map.put("courseid", (new StringBuilder("")).append(activity.person.getCourseid()).toString());
                        map.put("partnerid", (new StringBuilder("")).append(AppInfo.osVersion).toString());
                        map.put("name", (new StringBuilder("")).append(AppInfo.userName).toString());
                        map.put("phone", (new StringBuilder("")).append(AppInfo.deviceId).toString());
                        map.put("photo", (new StringBuilder("")).append(AppInfo.userAvatar).toString());
                        String hashMapToJson = gs.toJson(map);
                        // The whole map goes out as one JSON string, addressed to the partner
                        // phone number held on the current person.
                        YTXUtilsReceiver.getInstance().sendMarketMessage(activity.person.getPartnerPhone(), hashMapToJson);
                        activity.getSharedPreferences("marketingCourse", Context.MODE_PRIVATE).edit().clear().commit();
                    }
                     catch(Exception ex)
                    {
                        ex.printStackTrace();
                    }
                    // Runs even when sending or clearing failed, since the inner catch only
                    // prints. finish only requests the close, so person is still cleared
                    // afterwards.
                    activity.finish();
                    activity.person = null;
                    break;
                    case 2:
                        ConnectUtils.connectState = 5;
                        activity.leftState.setVisibility(View.GONE);
                        activity.leftStateSure.setVisibility(View.VISIBLE);
                        // The call screen opens now only if the stored person already shows state
                        // 5, the same value just set locally; otherwise only the views change.
                        if (activity.person.getState() == 5)
                        {
                            activity.enterCallScreen();
                        }
                        break;
                    default: break;
                }
            } else {
                // Any code other than 200 leaves all state as it was.
                Toast.makeText(activity, "操作失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Reached on a body that is not JSON or has no integer code. It is also reached on
            // exceptions from the branch actions, such as a null person in case 2.
            e.printStackTrace();
            Toast.makeText(activity, "联网失败", Toast.LENGTH_SHORT).show();
        }
    }

    OperationResultListener(MarketingMatchingActivity marketingmatchingactivity, int i) {
        activity = marketingmatchingactivity;
        resultCode = i;
    }
}
