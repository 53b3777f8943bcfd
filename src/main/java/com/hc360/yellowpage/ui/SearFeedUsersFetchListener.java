/*
 * Stores the user search results on the layout, trimmed to the first four, shows or hides the
 * people tab by whether any remain, then renders them.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.UsersResponse;

import java.util.List;

class SearFeedUsersFetchListener extends Listeners.SimpleFetchListener {
    final SearFeedLayout layout;

    SearFeedUsersFetchListener(SearFeedLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onComplete(Object response) {
        this.onUsersFetched((UsersResponse) response);
    }

    public void onUsersFetched(UsersResponse usersResponse) {
        // A nonzero errCode leaves users, the tab and the shown list unchanged.
        if (usersResponse.errCode == 0) {
            layout.users = (List) usersResponse.result;
            if (layout.users.size() >= 4)
                layout.users = layout.users.subList(0, 4);
            if (layout.users.size() > 0) {
                layout.peopleTab.setVisibility(View.VISIBLE);
            } else {
                layout.peopleTab.setVisibility(View.GONE);
            }
            layout.showUsers();
        }
    }
}
