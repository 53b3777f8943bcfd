/*
 * Handles a tap on a question row's answer button. It records an analytics event keyed by device
 * id, opens an EvaluateDialog, and registers an EvaluateSubmitListener that receives the same
 * parameter map, so the later submit event carries the same device id. The callback is attached
 * right after show(), and the dialog hands the recorded audio and typed text to that listener.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;

import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.view.EvaluateDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 回答点击监听器。
 */
class AskClickListener implements View.OnClickListener {

    /**
     * 父布局。
     */
    final ReviewAdapter adapter;

    /**
     * 试题位置。
     */
    final int position;

    /**
     * 试题显示器。
     */
    final ReviewAdapter.ReviewViewHolder holder;

    /**
     * 构造函数。
     *
     * @param adapter  父布局
     * @param position 题号位置
     * @param holder   试题显示器
     */
    AskClickListener(ReviewAdapter adapter, int position, ReviewAdapter.ReviewViewHolder holder) {
        this.adapter = adapter;
        // This is the adapter index at bind time; the submit chain later reads and removes
        // questions at this index.
        this.position = position;
        this.holder = holder;
    }

    /**
     * 点击回调。
     *
     * @param view 按钮视图
     */
    @Override
    public void onClick(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("imei", AppUtils.getDeviceId(adapter.activity.getApplicationContext()));
        MobclickAgent.onEvent(adapter.activity, "sales_community_ordinary_users_click_on_the_button_to_ask_immediately_review", map);
        EvaluateDialog dialog = new EvaluateDialog(adapter.activity);
        dialog.show();
        dialog.setCallback(new EvaluateSubmitListener(this, map, dialog));
    }
}
