/*
 * Hides CommentActivity's emoji panel on click and clears emojiconsShown, which
 * KeyboardLayoutListener reads when it decides whether to keep the emoji button visible.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class HideEmojiClickListener implements View.OnClickListener {
    private final CommentActivity activity;

    HideEmojiClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    // 隐藏表情面板
    @Override
    public void onClick(View arg0) {
        activity.emojiconsShown = false;
        activity.emojiconsFrame.setVisibility(View.GONE);
    }
}
