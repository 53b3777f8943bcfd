/*
 * Handler that, for any message whatever its what value, puts an EmojiconsFragment into the
 * comment screen's emoji container, makes the container visible and sets emojiShown.
 */
package com.hc360.yellowpage.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hc360.yellowpage.R;

class EmojiShowHandler extends Handler {
    final QuestionCommentActivity activity;

    EmojiShowHandler(QuestionCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Each message replaces the fragment with a fresh instance rather than reusing the old
        // one.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.aty_comment_emojicons, com.rockerhieu.emojicon.EmojiconsFragment.newInstance(false)).commit();
        activity.emojiContainer.setVisibility(View.VISIBLE);
        activity.emojiShown = true;
    }
}
