/*
 * Handles the type-6 count response from the fallback message request, appending one entry to
 * MyApplication.newsCounts. It then rewrites the list under "countlist" and broadcasts
 * NEW_MESSAGE_ACTION. The application is reached through the owning MsgFetchFallback.
 */
package com.hc360.yellowpage;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.NewsCountEneity;

import org.json.JSONObject;

// 此Listener负责将返回结果转为NewsCountEneity类型
class CountType6Listener implements Listener {

    final MsgFetchFallback owner;

    CountType6Listener(MsgFetchFallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object o) {
        String responseString = (String) o;
        recordType6Count(responseString);
    }

    // 转换方法
    public void recordType6Count(String json) {
        try {
            JSONObject jsonObj = new JSONObject(json);
            // 返回消息数-请求成功:200
            int errorId = jsonObj.getInt("code");
            NewsCountEneity newsCountEneity = new NewsCountEneity();
            // Example: {"code":200,"total":3} appends type "6" with count 3. Any other code
            // appends count 0 and leaves the type unset.
            if (errorId == 200) {
                newsCountEneity.setType("6");
                newsCountEneity.setCount(jsonObj.getInt("total"));
            } else {
                newsCountEneity.setCount(0);
            }
            // This requires newsCounts to be non-null already. Otherwise the exception is caught
            // and no save or broadcast happens.
            MyApplication.newsCounts.add(newsCountEneity);
            Gson gson = new Gson();
            owner.application.firstRunPrefs.edit().putString("countlist", gson.toJson(MyApplication.newsCounts)).commit();
            Intent intent = new Intent(MyApplication.NEW_MESSAGE_ACTION);
            owner.application.sendBroadcast(intent);
        } catch (Exception e) {
            // Missing "code" or "total", or unparsable text, also ends here with nothing appended.
            e.printStackTrace();
        }
    }
}
