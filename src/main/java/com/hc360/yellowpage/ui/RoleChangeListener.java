/*
 * Applies the reply to a role-change request. The raw body is logged first. A code of 200 or 300
 * copies the new room id and client number onto the activity's existing person, runs
 * onPersonMatched again with that person and shows the change-role text. Other codes change
 * nothing, and failures are printed.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MarketPersonEntity;

class RoleChangeListener implements Response.Listener {

    final MarketingMatchingActivity activity;

    @Override
    public void onResponse(Object response) {
        onResponse((String) response);
    }

    public void onResponse(String response) {
        Log.e("market", (new StringBuilder("getChangeRoleData:onResponseL          ")).append(response).toString());
        try
        {
            Gson gson = new Gson();
            MarketPersonEntity personentity = gson.fromJson(response, MarketPersonEntity.class);
            if(personentity.getCode() == 200 || personentity.getCode() == 300)
            {
                // Only these two fields come from the reply, and every other field of the person
                // keeps its earlier value. A null current person throws here and is caught below.
                activity.person.setRoomid(personentity.getRoomid());
                activity.person.setClientNumber(personentity.getClientNumber());
                activity.onPersonMatched(activity.person);
                // Shown only after onPersonMatched returns.
                activity.changeRoleTv.setVisibility(View.VISIBLE);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    RoleChangeListener(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
