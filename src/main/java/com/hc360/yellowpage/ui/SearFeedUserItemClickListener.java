/*
 * When a matched user row is tapped, fetches that user's full profile through the community SDK;
 * SearFeedProfileFetchListener then opens the homepage.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.comm.core.beans.CommUser;

class SearFeedUserItemClickListener implements AdapterView.OnItemClickListener {
    final SearFeedLayout layout;

    SearFeedUserItemClickListener(SearFeedLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes layout.users, which holds at most four entries.
        CommUser user = layout.users.get(position);
        layout.communitySdk.fetchUserProfile(user.id, new SearFeedProfileFetchListener(this));
    }
}
