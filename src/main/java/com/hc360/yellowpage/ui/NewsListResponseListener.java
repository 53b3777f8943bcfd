/*
 * Parses a JSON array of news entries into the message activity's newsList and fills three preview
 * lines from it. A Gson TypeToken subclass supplies the generic list type, and each entry is
 * routed to a TextView by its type string.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

class NewsListResponseListener implements Response.Listener {
    private final MessageActivity activity;

    NewsListResponseListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        loadNewsList((String) response);
    }

    public void loadNewsList(String data) {
        try {
            Gson gson = new Gson();
            // The anonymous-style subclass keeps the generic type ArrayList<NewsEneity> at
            // runtime, which a plain ArrayList.class would lose.
            Type type = new NewsListTypeToken(this).getType();

            // newsList is replaced before the size check, so a short or null result still
            // overwrites the activity's earlier list.
            activity.newsList = gson.fromJson(data, type);

            // With fewer than three entries no preview line is updated. Example: a list of two
            // entries of types "3" and "4" is stored but newsFirst and noticeFirst keep their old
            // text.
            if (activity.newsList != null && activity.newsList.size() >= 3) {
                // Every entry is visited, so when several share a type the last one's title wins.
                for (int i = 0; i < activity.newsList.size(); i++) {
                    // getType() is compared as a String; the numeric types "3", "4" and "5" map to
                    // news, notice and activity lines, and other types are skipped.
                    if (activity.newsList.get(i).getType().equals("3")) {
                        activity.newsFirst.setText(activity.newsList.get(i).getMsgTitle());

                    } else if (activity.newsList.get(i).getType().equals("4")) {
                        activity.noticeFirst.setText(activity.newsList.get(i).getMsgTitle());

                    } else if (activity.newsList.get(i).getType().equals("5")) {
                        activity.activityFirst.setText(activity.newsList.get(i).getMsgTitle());
                    }
                }
            }

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
