/*
 * Turns a message-count reply into a NewsCountEneity of type "7" and appends it to the shared
 * MyApplication.newsCounts list. The whole list is then saved as JSON in the "first" preferences
 * under "countlist", and NEW_MESSAGE_ACTION is broadcast.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.entity.NewsCountEneity;

import org.json.JSONObject;

class NewsCountSevenListener implements Response.Listener<String> {

    final LoginActivity activity;

    NewsCountSevenListener(LoginActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onResponse(String response) {
        handleNewsCountResponse(response);
    }

    public void handleNewsCountResponse(String response)
    {
        try {
            JSONObject object = new JSONObject(response);
            int code = object.getInt("code");
            NewsCountEneity entity = new NewsCountEneity();
            // For example, code 200 with total 5 gives an entry of type "7" and count 5; any other
            // code gives count 0 and leaves the type unset.
            if (code==200)
            {
                entity.setType("7");
                entity.setCount(object.getInt("total"));
            }else {
                entity.setCount(0);
            }
            // Each reply adds one more entry and nothing here removes older ones, so repeated
            // calls grow the list.
            MyApplication.newsCounts.add(entity);
            Gson gson1 = new Gson();
            // commit() writes synchronously on the calling thread, rewriting the full list each
            // time.
            activity.getSharedPreferences("first", activity.MODE_PRIVATE)
                    .edit()
                    .putString("countlist",
                            gson1.toJson(MyApplication.newsCounts))
                    .commit();
            Intent totalintent = new Intent(MyApplication.NEW_MESSAGE_ACTION);
            activity.sendBroadcast(totalintent);
        }catch (Exception e)
        {
            // A parse failure, including a missing "total" with code 200, skips the list update,
            // the save and the broadcast.
            e.printStackTrace();
        }
    }
}
