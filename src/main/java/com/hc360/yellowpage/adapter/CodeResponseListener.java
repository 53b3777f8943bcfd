/*
 * Volley response listener that parses a JSON reply and reads its code field without acting on it,
 * so its only visible effect is a printed stack trace when the body is malformed or lacks code.
 */
package com.hc360.yellowpage.adapter;

import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 默认的回复监听器。
 *
 */
class CodeResponseListener implements Response.Listener<String> {

    /**
     * 适配器。
     */
    final SpeakEvaluateAdapter parent;

    /**
     * 构造函数。
     */
    CodeResponseListener(SpeakEvaluateAdapter container) {
        this.parent = container;
    }

    /**
     * 回调。
     *
     * @param response String
     */
    @Override
    public void onResponse(String response) {
        this.parseCode(response);
    }

    /**
     * 解码结果。
     *
     * @param response 服务器回馈。
     */
    public void parseCode(String response) {
        try {
            // An empty or null body is skipped without parsing.
            if (!TextUtils.isEmpty(response)) {
                JSONObject root = new JSONObject(response);
                root.getInt("code");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
