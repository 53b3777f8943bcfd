/*
 * Click handler that hides the emoji panel and clears emojiShown, the flag the keyboard layout
 * listener reads to decide whether the bottom area stays visible.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class SendMessageClickListener implements View.OnClickListener {
    final SendMessageActivity activity;
    SendMessageClickListener(SendMessageActivity activity){
        this.activity = activity ;
    }

    @Override
    public void onClick(View v) {
        activity.emojiShown = false;
        activity.emojiContainer.setVisibility(View.GONE);
    }
}
