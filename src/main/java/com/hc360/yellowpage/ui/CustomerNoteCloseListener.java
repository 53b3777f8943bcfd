/*
 * Click handler that finishes the CustomerNoteActiivty given to it, closing the note screen
 * without setting any result.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class CustomerNoteCloseListener implements View.OnClickListener {

    final CustomerNoteActiivty activity;

    CustomerNoteCloseListener(CustomerNoteActiivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
