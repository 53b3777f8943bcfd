/*
 * Opens CommentActivity when a row's comment area in SpeakEvaluateAdapter is tapped. It passes the
 * row bean's id, type 2 and an empty url as extras.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.SpeakEvaluateHistoryEntity;
import com.hc360.yellowpage.ui.CommentActivity;

class CommentClickListener implements View.OnClickListener {
    final SpeakEvaluateAdapter adapter;
    final SpeakEvaluateHistoryEntity.DataBean bean;

    CommentClickListener(SpeakEvaluateAdapter adapter, SpeakEvaluateHistoryEntity.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, CommentActivity.class);
        // The flag is needed because adapter.context may not be an Activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", bean.getId());
        intent.putExtra("type", 2);
        intent.putExtra("url", "");
        adapter.context.startActivity(intent);
    }
}
