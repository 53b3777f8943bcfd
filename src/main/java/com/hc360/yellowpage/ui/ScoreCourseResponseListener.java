/*
 * Parses the course details for the score-waiting screen and, on a 200 code, asks the activity to
 * build its page.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MarketCourseEntity;

class ScoreCourseResponseListener implements Response.Listener {
    private final MarketingWiteScoreActivity activity;

    ScoreCourseResponseListener(MarketingWiteScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        parseCourse((String) response);
    }

    public void parseCourse(String data) {
        try {
            Gson gson = new Gson();
            // courseEntity is stored even when the code is not 200, so the activity keeps the
            // failed reply.
            activity.courseEntity = gson.fromJson(data, MarketCourseEntity.class);
            // A null parse result throws here and is caught, leaving the page unbuilt.
            if (activity.courseEntity.getCode() == 200) {
                activity.initPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
