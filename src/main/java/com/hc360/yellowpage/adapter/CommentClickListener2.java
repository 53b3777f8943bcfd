/*
 * Opens CommentActivity for one evaluation entry when its comment area is tapped, passing the
 * entry id, a type of 2 and an empty url as extras, with the Context taken from
 * SpeakEvaluateAdapter2.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.SpeakEvaluateHistoryEntity;
import com.hc360.yellowpage.ui.CommentActivity;

class CommentClickListener2 implements View.OnClickListener {

    final SpeakEvaluateAdapter2 adapter;
    final SpeakEvaluateHistoryEntity.DataBean bean;

    CommentClickListener2(SpeakEvaluateAdapter2 speakEvaluateAdapter2, SpeakEvaluateHistoryEntity.DataBean bean) {
        adapter = speakEvaluateAdapter2;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, CommentActivity.class);
        // Starting an activity from a Context that is not an Activity needs NEW_TASK, and
        // adapter.context may be either kind.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", bean.getId());
        intent.putExtra("type", 2);
        intent.putExtra("url", "");
        adapter.context.startActivity(intent);
    }

}
