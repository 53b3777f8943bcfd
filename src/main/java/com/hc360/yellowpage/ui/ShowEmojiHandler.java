/*
 * Shows ChatHistoryActivity's emoji panel when any message arrives. It replaces the contents of
 * R.id.aty_comment_emojicons with a new EmojiconsFragment, makes emojiconLayout visible and sets
 * isEmojiShown. Each message creates a new fragment instead of reusing the old one.
 */
package com.hc360.yellowpage.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hc360.yellowpage.R;
import com.rockerhieu.emojicon.EmojiconsFragment;

class ShowEmojiHandler extends Handler {
    private final ChatHistoryActivity activity;

    ShowEmojiHandler(ChatHistoryActivity activity) {
        this.activity = activity;
    }

    // 显示表情
    @Override
    public void handleMessage(Message msg) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.aty_comment_emojicons,
                EmojiconsFragment.newInstance(false)).commit();
        activity.emojiconLayout.setVisibility(View.VISIBLE);
        activity.isEmojiShown = true;
    }
}
