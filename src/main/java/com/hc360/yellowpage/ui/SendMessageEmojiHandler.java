/*
 * Handler that opens the emoji panel whenever it receives any message: it puts a fresh
 * EmojiconsFragment into the panel container, makes the container visible and sets emojiShown so
 * the keyboard layout listener keeps the bottom area shown.
 */
package com.hc360.yellowpage.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hc360.yellowpage.R;
import com.rockerhieu.emojicon.EmojiconsFragment;

class SendMessageEmojiHandler extends Handler {

    final SendMessageActivity activity;
    SendMessageEmojiHandler( SendMessageActivity activity){
        this.activity = activity ;
    }

    @Override
    public void handleMessage(Message msg) {
        // Replace rather than add, so repeated messages leave one fragment in the container.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.aty_sendcard_emojicons,
                        EmojiconsFragment.newInstance(false)).commit();
        activity.emojiContainer.setVisibility(View.VISIBLE);
        activity.emojiShown = true;
    }
}
