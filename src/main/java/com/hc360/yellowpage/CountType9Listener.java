/*
 * Handles the type-9 count response. It reads "code", appends one entry to the static
 * MyApplication.newsCounts, re-saves the whole list under "countlist" in firstRunPrefs, and
 * broadcasts NEW_MESSAGE_ACTION.
 */
package com.hc360.yellowpage;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.NewsCountEneity;

import org.json.JSONObject;

class CountType9Listener implements Listener {

    final MyApplication application;

    CountType9Listener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onResponse(Object o) {
        String responseString = (String) o;
        recordType9Count(responseString);
    }

    public void recordType9Count(String json) {
        try {
            JSONObject jsonObj = new JSONObject(json);
            int errorId = jsonObj.getInt("code");
            NewsCountEneity newsCountEneity = new NewsCountEneity();
            // Example: {"code":200,"total":4} appends type "9" with count 4. Other codes append
            // count 0 without a type.
            if (errorId == 200) {
                newsCountEneity.setType("9");
                newsCountEneity.setCount(jsonObj.getInt("total"));
            } else {
                newsCountEneity.setCount(0);
            }
            // This depends on newsCounts being non-null. Otherwise the catch swallows the error
            // and nothing is broadcast.
            MyApplication.newsCounts.add(newsCountEneity);
            Gson gson = new Gson();
            application.firstRunPrefs.edit().putString("countlist", gson.toJson(MyApplication.newsCounts)).commit();
            Intent intent = new Intent(MyApplication.NEW_MESSAGE_ACTION);
            application.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
