/*
 * Click handler for a recording row's reselect text: it shows the answer layout again and empties
 * audioList, so SoundItemAdapter's count drops to zero on refresh.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

/**
 * 文件描述：重新选择目标听的录音
 */

class ReselectClickListener implements View.OnClickListener {
    final SoundItemAdapter adapter;

    ReselectClickListener(SoundItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.answerLayout.setVisibility(View.VISIBLE);
        adapter.activity.audioList.clear();
        adapter.activity.adapter.notifyDataSetChanged();
    }
}
