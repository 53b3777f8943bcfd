/*
 * Polls for the match status. A reply code of 300, 200 or 100 ends the polling, stores the parsed
 * person on the activity and calls onPersonMatched. Any other code queues handler message 2 so the
 * activity asks again. A parse failure prints the exception and queues no new poll.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MarketPersonEntity;

class MatchStatusListener implements Response.Listener {

    final MarketingMatchingActivity activity;

    @Override
    public void onResponse(Object response) {
        onResponse((String) response);
    }

    public void onResponse(String response) {
        try {
            Gson gson = new Gson();
            MarketPersonEntity personentity = gson.fromJson(response,MarketPersonEntity.class);
            if (personentity.getCode() == 300 || personentity.getCode() == 200 || personentity.getCode() == 100) {
                // Clearing every pending handler message first keeps an already queued poll from
                // firing after the match has been handled.
                activity.handler.removeCallbacksAndMessages(null);
                activity.person = personentity;
                activity.onPersonMatched(activity.person);
            } else {
              // no match yet, poll again in five seconds
              activity.handler.sendEmptyMessageDelayed(2, 5000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    MatchStatusListener(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
