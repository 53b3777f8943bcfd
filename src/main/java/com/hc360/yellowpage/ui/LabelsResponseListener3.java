/*
 * Parses a Volley string response that is a bare JSON array of label objects and appends each one
 * to PerfectModelActivity.labels as a LabelEntity. It then either ends loading or refreshes the
 * adapter, depending on how many labels came back. onResponse only casts the response and
 * delegates to parseLabels.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.hc360.yellowpage.entity.LabelEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LabelsResponseListener3 implements Response.Listener {
    final PerfectModelActivity activity;
    LabelsResponseListener3(PerfectModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        parseLabels(result);
    }

    public void parseLabels(String result) {
        Log.e("TAG", "---------1--------" + result);

        try {
            JSONArray array = new JSONArray(result);

            for(int i = 0; i < array.length(); ++i) {
                JSONObject object = (JSONObject)array.get(i);
                LabelEntity label = new LabelEntity();
                // The id may be a JSON number or string; concatenating an empty string yields its
                // text either way.
                label.setId(object.get("id") + "");
                // The name value is cast directly, so it must be a JSON string.
                label.setName((String)object.get("name"));
                activity.labels.add(label);
            }

            // Labels are appended in both cases. Fewer than three, for example an array of 2, ends
            // the screen through showFinishState without a refresh, while 3 or more refresh the
            // adapter.
            if(array.length() < 3) {
                activity.showFinishState();
            } else {
                activity.refreshAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
