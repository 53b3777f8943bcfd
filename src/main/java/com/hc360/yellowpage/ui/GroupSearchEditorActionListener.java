/*
 * Starts a page load when the keyboard's search action is pressed in the group search box.
 */
package com.hc360.yellowpage.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class GroupSearchEditorActionListener implements TextView.OnEditorActionListener {
    final GroupActivity activity;

    GroupSearchEditorActionListener(GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView arg0, int actionId, KeyEvent arg2) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; returning false for other actions lets the system
        // handle them as usual.
        if (actionId != 3) {
            return false;
        }
        this.activity.initPage();
        return true;
    }
}
