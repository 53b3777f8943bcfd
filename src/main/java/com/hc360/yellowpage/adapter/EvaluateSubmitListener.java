/*
 * Receives the dialog's submit with the recorded audio and the typed answer. It logs a submit
 * analytics event with the parameter map from the originating click and passes the answer to the
 * adapter for upload and submission. It then marks the row's button as answered and closes the
 * dialog.
 */
package com.hc360.yellowpage.adapter;

import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.hc360.yellowpage.view.EvaluateDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 回答完成监听器
 */
class EvaluateSubmitListener implements EvaluateDialog.EvaluateCallback {
    /**
     * 回调参数。
     */
    final Map params;

    /**
     * 弹窗。
     */
    final EvaluateDialog dialog;

    /**
     * 点击监听器
     */
    final AskClickListener listener;

    /**
     * 构造函数。
     */
    EvaluateSubmitListener(AskClickListener container, Map params, EvaluateDialog dialog) {
        this.listener = container;
        this.params = params;
        this.dialog = dialog;
    }

    /**
     * 回调处理。
     *
     * @param audioListBean 录音
     * @param content       回答
     */
    @Override
    public void onSubmit(CourseChapterEntity.DataBean.AudioListBean audioListBean, String content) {
        MobclickAgent.onEvent(listener.adapter.activity, "sales_community_common_user_questions_evaluation_click_on_the_button_submitted_immediately", params);
        listener.adapter.uploadAudio(listener.position, audioListBean, content);
        // The label changes as soon as the request starts, before any server reply.
        listener.holder.selectButton.setText("已解答");
        dialog.dismiss();
    }
}
