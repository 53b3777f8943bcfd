/*
 * Response listener whose behaviour is chosen by a type passed in at construction; it checks the
 * reply's status code before switching on that type.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class ScoreTypedResponseListener implements Response.Listener {
    private final MarketingWiteScoreActivity activity;
    /**
     * Set once in the constructor, so one instance handles a single kind of request.
     */
    private final int type;

    ScoreTypedResponseListener(MarketingWiteScoreActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(Object response) {
        handleTypedResponse((String) response);
    }

    public void handleTypedResponse(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing or non-numeric code throws and is logged, and the switch is not reached.
            int code = jsonObject.getInt("code");
            // Only a 200 code leads to the switch on type.
            if (code == 200) {
                switch (type) {
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
