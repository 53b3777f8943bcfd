/*
 * Volley listener that shows an OK toast through the shared ToastHelper when the JSON reply has
 * code 200. Other codes do nothing, and empty bodies are skipped.
 */
package com.hc360.yellowpage.adapter;

import android.text.TextUtils;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.ToastHelper;

import org.json.JSONObject;

/**
 * 默认的回复监听器。
 *
 */
class OkResponseListener implements Response.Listener<String> {

    /**
     * 适配器。
     */
    final SpeakEvaluateAdapter parent;

    /**
     * 构造函数。
     */
    OkResponseListener(SpeakEvaluateAdapter container) {
        this.parent = container;
    }

    /**
     * 回调。
     *
     * @param response String
     */
    @Override
    public void onResponse(String response) {
        this.parseOk(response);
    }

    /**
     * 解码结果。
     *
     * @param response 服务器回馈。
     */
    public void parseOk(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject root = new JSONObject(response);
                if (root.getInt("code") == 200) {
                    ToastHelper.getInstance().show("OK");
                }
            }
        } catch (Exception ex) {
            // Malformed JSON or a missing code field ends here, with no toast.
            ex.printStackTrace();
        }
    }
}
