/*
 * Parses the all-labels reply with Gson. When the code is 200, it appends each entry's id (as a
 * string) and name to the activity's ids and names lists, so both lists keep the same index per
 * label. The activity then builds its tag layout from those lists.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.AllLabelsEntity;

class AllLabelsResponseListener implements Response.Listener<Object> {
    final CourseLableActivity activity;

    AllLabelsResponseListener(final CourseLableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        this.handleAllLabels((String)response);
    }

    public void handleAllLabels(final String response) {
        try {
            final AllLabelsEntity allLabelsEntity = new Gson().fromJson(response, AllLabelsEntity.class);
            if (allLabelsEntity.getCode() == 200) {
                for (int i = 0; i < allLabelsEntity.getMsgBody().size(); ++i) {
                    final AllLabelsEntity.MsgBodyBean msgBodyBean = allLabelsEntity.getMsgBody().get(i);
                    final String value = String.valueOf(msgBodyBean.getId());
                    this.activity.ids.add(value);
                    this.activity.names.add(msgBodyBean.getName());
                }
            }
            // Runs for any parsed code, not just 200, so the layout is built from whatever the
            // lists already hold. A parse failure or a missing body throws before this line, which
            // skips it and shows the failure toast instead.
            activity.setupTagLayout();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this.activity, "获取课程标签失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
