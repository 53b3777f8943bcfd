/*
 * ConnectUtils callback for ChatHistoryActivity that reads the integer "code" from a JSON reply. A
 * code of 200 leads to addLocalMessage(). Any other code, malformed JSON or a missing field leads
 * to noopInit(). onPending parses its reply and reads the code but takes no action, apart from
 * printing any parse error.
 */
package com.hc360.yellowpage.ui;

import org.json.JSONObject;

import com.hc360.yellowpage.utils.ConnectUtils;

class HistoryJsonCallback extends ConnectUtils.MarchingCallback {
    private final ChatHistoryActivity activity;

    HistoryJsonCallback(ChatHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        int code;
        try {
            JSONObject json = new JSONObject(response);
            code = json.getInt("code");
            if (code == 200) {
                activity.addLocalMessage();
            } else {
                activity.noopInit();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.noopInit();
        }
    }

    @Override
    public void onPending(String response) {
        int code;
        try {
            JSONObject json = new JSONObject(response);
            code = json.getInt("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
