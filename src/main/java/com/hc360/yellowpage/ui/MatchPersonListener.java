/*
 * Parses a match reply into a MarketPersonEntity. When the code is 200 or 100, it stores the
 * entity as the activity's current person and passes that person to onPersonMatched. Any other
 * code leaves the current person unchanged and calls nothing. Exceptions are printed and dropped.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MarketPersonEntity;

class MatchPersonListener implements Response.Listener {
    final MarketingMatchingActivity activity;

    MatchPersonListener(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }

    @Override
    public void onResponse(Object response) {
        onResponse((String) response);
    }

    public void onResponse(String response) {
        try {
            Gson gson = new Gson();
            MarketPersonEntity person = gson.fromJson(response, MarketPersonEntity.class);
            if (person.getCode() == 200 || person.getCode() == 100) {
                if (person != null)
                    activity.person = person;
                activity.onPersonMatched(activity.person);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
