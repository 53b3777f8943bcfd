/*
 * Closes ChangeContactsActivity without calling setResult, unlike SaveContactsClickListener, which
 * returns result code 300 on both of its paths.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class CloseContactsClickListener implements View.OnClickListener {
    private final ChangeContactsActivity activity;

    CloseContactsClickListener(ChangeContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
