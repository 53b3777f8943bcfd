/*
 * Opens a tapped friend's homepage in two steps: it fetches that user's profile by id from the
 * community SDK, and the profile listener then starts the homepage screen.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.AdapterView;

class MyFriendItemClickListener implements
        AdapterView.OnItemClickListener {
    final MyFriendActivity myFriendActivity;

    MyFriendItemClickListener(MyFriendActivity myFriendActivity) {
        this.myFriendActivity = myFriendActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        myFriendActivity.communitySDK.fetchUserProfile(myFriendActivity.users.get(position).id, new MyFriendProfileFetchListener(this));
    }
}
