/*
 * CommentActivity's emoji display step. On any message it commits a new EmojiconsFragment into
 * R.id.aty_comment_emojicons, shows emojiconsFrame and sets emojiconsShown, the flag that
 * HideEmojiClickListener clears and KeyboardLayoutListener reads.
 */
package com.hc360.yellowpage.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hc360.yellowpage.R;
import com.rockerhieu.emojicon.EmojiconsFragment;

class ShowEmojiPanelHandler extends Handler {
    private final CommentActivity activity;

    ShowEmojiPanelHandler(CommentActivity activity) {
        this.activity = activity;
    }

    // 显示表情面板
    @Override
    public void handleMessage(Message msg) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.aty_comment_emojicons, EmojiconsFragment
                .newInstance(false)).commit();
        activity.emojiconsFrame.setVisibility(View.VISIBLE);
        activity.emojiconsShown = true;
    }
}
