/*
 * Broadcast receiver for the search results screen; its onReceive does nothing, so any broadcast
 * it gets leaves the screen unchanged.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SearchResultReceiver extends BroadcastReceiver {
    final YPSearchResultListActivity activity;

    SearchResultReceiver(YPSearchResultListActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {

    }

}
