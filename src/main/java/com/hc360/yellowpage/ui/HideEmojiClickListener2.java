/*
 * Click handler that hides the emoji container on the question comment screen and marks the emoji
 * panel as hidden.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class HideEmojiClickListener2 implements View.OnClickListener {
    final QuestionCommentActivity activity;

    HideEmojiClickListener2(QuestionCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.emojiShown = false;
        // This clears the flag that EmojiShowHandler sets.
        activity.emojiContainer.setVisibility(View.GONE);
    }
}
