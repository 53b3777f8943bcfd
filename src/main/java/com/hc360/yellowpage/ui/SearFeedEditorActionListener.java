/*
 * Runs a new search when the keyboard's search action fires: clears the current feeds, searches
 * users and reinitialises the page.
 */
package com.hc360.yellowpage.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class SearFeedEditorActionListener implements TextView.OnEditorActionListener {
    final SearFeedLayout layout;

    SearFeedEditorActionListener(SearFeedLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        // 3: 键盘上的搜索键
        if(actionId == 3) {
            this.layout.feeds.clear();
            this.layout.searchUsers();
            this.layout.initPage();
            handled = true;
        }

        // Returning true marks the action as consumed; other actions fall through to default
        // handling.
        return handled;
    }
}
