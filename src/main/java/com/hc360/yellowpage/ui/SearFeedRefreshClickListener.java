/*
 * Reruns the search on click: drops the current feeds, fetches users again and reinitialises the
 * page, as the keyboard search action does.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class SearFeedRefreshClickListener implements View.OnClickListener {
    final SearFeedLayout layout;

    SearFeedRefreshClickListener(SearFeedLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        this.layout.feeds.clear();
        this.layout.searchUsers();
        this.layout.initPage();
    }
}
