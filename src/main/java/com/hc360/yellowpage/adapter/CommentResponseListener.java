/*
 * Turns a Volley response body into a list update. If the body is JSON with a code of 200, the row
 * at the position captured at construction is removed from the adapter's dataList, the adapter is
 * refreshed and a success toast is shown. Any other code, and any exception while parsing or
 * removing, shows the failure toast instead.
 */
package com.hc360.yellowpage.adapter;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * Volley请求响应接口
 */
class CommentResponseListener implements com.android.volley.Response.Listener {
    final EvaluateAdapter adapter;
    final int position;

    CommentResponseListener(EvaluateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects Volley to deliver the body as a String.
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
                // If position is no longer a valid index by the time the reply arrives, remove
                // throws and the catch below shows the failure toast.
                adapter.dataList.remove(position);
                adapter.notifyDataSetChanged();
                Toast.makeText(adapter.activity, "评论成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(adapter.activity, "评论失败!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(adapter.activity, "评论失败!", Toast.LENGTH_SHORT).show();
        }
    }
}
