/*
 * Handles the reply to a review request for one row of the adapter's dataList. The constructor
 * takes a snapshot of the row object and of its user and item ids as strings, so position must be
 * a valid index when the listener is built. If the JSON code is 200, handleResponse sends a
 * message through ConnectUtils with those ids and the content, then drops the row. Any other code,
 * and any exception, shows the failure toast.
 */
package com.hc360.yellowpage.adapter;

import android.util.Log;
import android.widget.Toast;

import com.hc360.yellowpage.utils.ConnectUtils;

import org.json.JSONObject;

/**
 * Volley请求响应接口
 */
class EvaluateResponseListener implements com.android.volley.Response.Listener {
    final EvaluateAdapter adapter;
    final int position;
    final String content;
    final Object item;
    final String userId;
    final String itemId;

    EvaluateResponseListener(EvaluateAdapter adapter, int position, String content) {
        this.adapter = adapter;
        this.position = position;
        this.content = content;
        this.item = adapter.dataList.get(position);
        this.userId = adapter.dataList.get(position).getUserid() + "";
        this.itemId = adapter.dataList.get(position).getId() + "";
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    /**
     * 处理响应请求
     *
     * @param response 请求响应
     */
    public void handleResponse(String response) {
        Log.e("TAg", "评论：" + response);
        try {
            JSONObject json = new JSONObject(response);
            int code = json.getInt("code");
            if (code == 200) {
                // The message uses the row captured when the request was made; the row is then
                // removed wherever it now sits in dataList.
                ConnectUtils.sendMarchingMessage(userId, null, "老师录音评测", "老师对您的话术进行了评测", content, itemId, "4", "7");
                // indexOf matches by equals, so if the row is already gone the index is -1 and
                // nothing changes. On success no toast is shown; the only visible change is the
                // row leaving the list.
                int index = adapter.dataList.indexOf(item);
                if (index >= 0) {
                    adapter.dataList.remove(index);
                    adapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(adapter.activity, "评论失败!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(adapter.activity, "评论失败!", Toast.LENGTH_SHORT).show();
        }
    }
}
