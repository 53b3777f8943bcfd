/*
 * Handles the type-10 count response. It reads "code" and appends one NewsCountEneity to the
 * shared MyApplication.newsCounts list. It then rewrites the whole list under "countlist" in
 * firstRunPrefs and broadcasts NEW_MESSAGE_ACTION, which CountUpdateReceiver uses to refresh the
 * main screen.
 */
package com.hc360.yellowpage;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.NewsCountEneity;

import org.json.JSONObject;

class CountType10Listener implements Listener {

    final MyApplication application;

    CountType10Listener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onResponse(Object o) {
        String responseString = (String) o;
        recordType10Count(responseString);
    }

    public void recordType10Count(String json) {
        try {
            JSONObject jsonObj = new JSONObject(json);
            int errorId = jsonObj.getInt("code");
            NewsCountEneity newsCountEneity = new NewsCountEneity();
            // Example: {"code":200,"total":5} appends an entry with type "10" and count 5. Any
            // other code appends an entry with count 0 and no type set.
            if (errorId == 200) {
                // 得到当前消息总数
                newsCountEneity.setType("10");
                newsCountEneity.setCount(jsonObj.getInt("total"));
            } else {
                newsCountEneity.setCount(0);
            }
            // This appends instead of replacing, so newsCounts must already be non-null. A null
            // list throws here, and the catch skips both the save and the broadcast.
            MyApplication.newsCounts.add(newsCountEneity);
            Gson gson = new Gson();
            application.firstRunPrefs.edit().putString("countlist", gson.toJson(MyApplication.newsCounts)).commit();
            // 广播通知刷新
            Intent intent = new Intent(MyApplication.NEW_MESSAGE_ACTION);
            application.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
