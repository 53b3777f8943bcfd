/*
 * After a user row is tapped, receives the fetched profile and opens that user's community
 * homepage with the name, id, source uid as phone, and follow state.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.ProfileResponse;

class SearFeedProfileFetchListener implements Listeners.FetchListener {
    final SearFeedUserItemClickListener parent;

    SearFeedProfileFetchListener(SearFeedUserItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(Object response) {
        this.onProfileFetched((ProfileResponse) response);
    }

    public void onProfileFetched(ProfileResponse response) {
        CommUser user = response.result;
        // The layout, reached through the click listener, serves as the Context for the intent and
        // starts the activity.
        Intent intent = new Intent(this.parent.layout, CommunityHomepageActivity.class);
        intent.putExtra("name", user.name);
        intent.putExtra("uid", user.id);
        intent.putExtra("phone", user.sourceUid);
        intent.putExtra("islike", user.isFollowed);
        this.parent.layout.startActivity(intent);
    }
}
