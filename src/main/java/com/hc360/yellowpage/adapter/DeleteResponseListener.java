/*
 * Volley listener for the answer submission posted by ReviewAdapter.submitAnswer. On code 200 it
 * removes the answered question from the adapter's list and refreshes the view; otherwise it shows
 * a failure toast.
 */
package com.hc360.yellowpage.adapter;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 评论提交监听器。
 */
class DeleteResponseListener implements Response.Listener<String> {

    /**
     * 适配器
     */
    final ReviewAdapter adapter;

    /**
     * 试题位置。
     */
    final int position;

    /**
     * 构造函数。
     *
     * @param adapter  适配器
     * @param position 试题位置
     */
    DeleteResponseListener(ReviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * 回调。
     */
    @Override
    public void onResponse(String response) {
        this.handleDelete(response);
    }

    /**
     * 解码结果。
     *
     * @param response 服务器返回
     */
    public void handleDelete(String response) {
        Log.e("TAg", "评论：" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (200 == jsonObject.getInt("code")) {
                // Removes by the index captured when the listener was created, so it relies on the
                // list not having shifted since then.
                adapter.questions.remove(position);
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(adapter.activity, "评论失败!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception, including malformed JSON, a missing code or an out-of-range index,
            // ends in the same toast.
            Toast.makeText(adapter.activity, "评论失败!", Toast.LENGTH_SHORT).show();
        }
    }
}
