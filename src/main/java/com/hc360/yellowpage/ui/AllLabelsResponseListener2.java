/*
 * Turns a Volley string response that holds the full label list into LabelEntity objects. They are
 * appended to PerfectModelActivity.labels, and then the activity's adapter is refreshed.
 * onResponse only casts the response to String and hands it to parseAllLabels, which does all the
 * work on the calling thread.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.AllLabelsEntity;
import com.hc360.yellowpage.entity.LabelEntity;

class AllLabelsResponseListener2 implements Response.Listener {
    final PerfectModelActivity activity;
    AllLabelsResponseListener2(PerfectModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String)response;
        parseAllLabels(result);
    }

    public void parseAllLabels(String result) {
        try {
            AllLabelsEntity entity = new Gson().fromJson(result, AllLabelsEntity.class);
            // Only code 200 fills the list; any other code returns without touching labels or the
            // UI.
            if(entity.getCode() == 200) {
                for(int i = 0; i < entity.getMsgBody().size(); ++i) {
                    AllLabelsEntity.MsgBodyBean bean = entity.getMsgBody().get(i);
                    LabelEntity label = new LabelEntity();
                    // Concatenating an empty string turns the id into its text form before it is
                    // stored.
                    label.setId(bean.getId() + "");
                    label.setName(bean.getName());
                    activity.labels.add(label);
                }

                activity.refreshAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showFinishState();
        }

    }
}
