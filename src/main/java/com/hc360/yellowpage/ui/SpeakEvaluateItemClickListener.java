/*
 * Item click handler for the speak-evaluation comment list. It opens ShowMessageActity with type 4
 * and the clicked entry's id as a string.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.adapter.CommentHistoryAdapter;
import com.hc360.yellowpage.entity.CommentHistoryEntity;

class SpeakEvaluateItemClickListener implements CommentHistoryAdapter.OnItemClickListener {
    final SpeakEvaluateActivity activity;

    SpeakEvaluateItemClickListener(SpeakEvaluateActivity speakEvaluateActivity) {
        activity = speakEvaluateActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The first two positions are header rows
        int entryIndex = position - 2;
        // Positions 0 and 1 give a negative index and are ignored; position 2 opens dataList entry
        // 0.
        if (entryIndex >= 0) {
            CommentHistoryEntity.DataBean dataBean = activity.dataList.get(entryIndex);
            Intent intent = new Intent(activity, ShowMessageActity.class);
            intent.putExtra("type", 4);
            intent.putExtra("objectId", dataBean.getId() + "");
            activity.startActivity(intent);
        }
    }
}
