/*
 * Parses a message JSON object and stores its picture, link, time and title in firstRunPrefs under
 * imgUrl, clickUrl, mytime and title. On any failure it blanks all four keys so that stale values
 * are not left behind.
 */
package com.hc360.yellowpage;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class MessageInfoListener implements Listener {

    final MyApplication application;

    MessageInfoListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onResponse(Object response) {
        String messageInfo = (String) response;
        saveMessageInfo(messageInfo);
    }

    // 处理web服务返回的消息
    public void saveMessageInfo(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject != null) {
                // getString throws when a key is absent, so one missing field sends control to the
                // catch. That clears all four values, even those that were present.
                String msgPic = jsonObject.getString("msgPic");// 图片地址
                String msgUrl = jsonObject.getString("msgUrl");// 图片指向的web点击地址
                String time = jsonObject.getString("time");// 消息时间
                String msgTitle = jsonObject.getString("msgTitle");// 消息标题文字
                // One editor writes all four keys, and commit saves them together synchronously.
                application.firstRunPrefs.edit().putString("imgUrl", msgPic).putString("clickUrl", msgUrl)
                        .putString("mytime", time).putString("title", msgTitle).commit();
            } else {
                application.firstRunPrefs.edit().putString("imgUrl", "").putString("clickUrl", "")
                        .putString("mytime", "").putString("title", "").commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failure resets the same four keys that the success path sets.
            application.firstRunPrefs.edit().putString("imgUrl", "").putString("clickUrl", "").putString("mytime", "")
                    .putString("title", "").commit();
        }
    }
}
