/*
 * Closes the message activity when its back control is clicked.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class MessageBackClickListener implements View.OnClickListener {
    private final MessageActivity activity;

    MessageBackClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() only asks the framework to end the activity, so code after this click still
        // runs before it goes away.
        activity.finish();
    }
}
