/*
 * Volley success callback that parses a JSON array of counts into the static
 * MyApplication.newsCounts, replacing the previous list. It zeroes entries of type "3", saves the
 * list as JSON under "countlist" in firstRunPrefs, and then calls loadAllMessages on the
 * application.
 */
package com.hc360.yellowpage;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hc360.yellowpage.entity.NewsCountEneity;

import java.lang.reflect.Type;

class CountListLoader implements Listener {

    final MyApplication application;

    CountListLoader(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onResponse(Object o) {
        String responseString = (String) o;
        loadCountList(responseString);
    }

    // 把各个数量的json数据转化为list
    public void loadCountList(String response) {
        // Malformed JSON throws JsonSyntaxException before loadAllMessages, so the follow-up load
        // is skipped and the old prefs value is kept.
        try {
            Gson gson = new Gson();
            Type type = new CountListType(this).getType();
            MyApplication.newsCounts = gson.fromJson(response, type);
            // If Gson yields null, nothing is saved, but loadAllMessages still runs.
            if (MyApplication.newsCounts != null) {
                for (NewsCountEneity news : MyApplication.newsCounts) {
                    // Calling equals on the literal avoids a NullPointerException for entries
                    // whose type is null.
                    if ("3".equals(news.getType())) {
                        // 将类型为3的数量置为0
                        news.setCount(0);
                    }
                }
                application.firstRunPrefs.edit().putString("countlist", gson.toJson(MyApplication.newsCounts)).commit();
            }
            application.loadAllMessages();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
