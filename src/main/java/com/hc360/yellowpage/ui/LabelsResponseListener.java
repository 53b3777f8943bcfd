/*
 * Handles the labels reply for AllSecondAty. A non-empty body hides the progress indicator and is
 * parsed into a LablesModel kept on the activity. When that model's course list has entries, they
 * replace the lesson adapter's contents. An empty body leaves the indicator showing, and parse
 * errors are only printed.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.LablesModel;

class LabelsResponseListener implements Response.Listener<Object> {
    final AllSecondAty activity;

    LabelsResponseListener(final AllSecondAty activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        this.handleLabels((String)response);
    }

    public void handleLabels(final String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                this.activity.hideHudProgress();
                final Gson gson = new Gson();
                this.activity.lables = gson.fromJson(response, LablesModel.class);
                // A null or empty course list leaves the previous items in the adapter rather than
                // clearing it.
                if (this.activity.lables.getCourseList() != null && this.activity.lables.getCourseList().size() > 0) {
                    this.activity.lessonAdapter.replaceAll(this.activity.lables.getCourseList());
                    this.activity.lessonAdapter.notifyDataSetChanged();
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
