/*
 * Handles the type-7 count response. It reads "code", appends one entry to the static
 * MyApplication.newsCounts, re-saves the full list as JSON under "countlist" in firstRunPrefs, and
 * broadcasts NEW_MESSAGE_ACTION.
 */
package com.hc360.yellowpage;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.NewsCountEneity;

import org.json.JSONObject;

// 注释参考CountType6Listener
class CountType7Listener implements Listener {

    final MyApplication application;

    CountType7Listener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onResponse(Object o) {
        String responseString = (String) o;
        recordType7Count(responseString);
    }

    public void recordType7Count(String json) {
        try {
            JSONObject jsonObj = new JSONObject(json);
            int errorId = jsonObj.getInt("code");
            NewsCountEneity newsCountEneity = new NewsCountEneity();
            // Example: {"code":200,"total":2} appends type "7" with count 2. Another code appends
            // count 0 with no type.
            if (errorId == 200) {
                newsCountEneity.setType("7");
                newsCountEneity.setCount(jsonObj.getInt("total"));
            } else {
                newsCountEneity.setCount(0);
            }
            // The list must already exist, because a null newsCounts throws. The catch then skips
            // both the save and the broadcast.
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
