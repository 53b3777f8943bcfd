/*
 * Handles the evaluation dialog's submit. It logs an analytics event with the map
 * SelectButtonListener built, then passes the audio and text to the adapter's uploadAudio for the
 * clicked row. Finally it marks that row's button as answered and closes the dialog.
 */
package com.hc360.yellowpage.adapter;

import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.hc360.yellowpage.view.EvaluateDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

class EvaluateSubmitListener2 implements EvaluateDialog.EvaluateCallback {
    final Map params;
    final com.hc360.yellowpage.adapter.SelectButtonListener clickListener;
    final com.hc360.yellowpage.view.EvaluateDialog dialog;

    EvaluateSubmitListener2(final com.hc360.yellowpage.adapter.SelectButtonListener clickListener, final Map params, final com.hc360.yellowpage.view.EvaluateDialog dialog) {
        super();
        this.clickListener = clickListener;
        this.params = params;
        this.dialog=dialog;
    }

    @Override
    public void onSubmit(CourseChapterEntity.DataBean.AudioListBean audioBean, String text) {
        MobclickAgent.onEvent(this.clickListener.adapter.activity, "sales_community_recording_meter_click_on_the_button_immediately_invited_evaluation_submitted", this.params);
        this.clickListener.adapter.uploadAudio(clickListener.position, audioBean, text);
        // The label is written to the bound holder only, not to the row's data in dataList.
        clickListener.holder.selectButton.setText("已解答");
        this.dialog.dismiss();
    }
}
