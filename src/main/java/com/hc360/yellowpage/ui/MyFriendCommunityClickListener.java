/*
 * Opens the community screen from the friend list on click; the friend list stays on the back
 * stack because it is not finished.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

class MyFriendCommunityClickListener implements
        View.OnClickListener {
    final MyFriendActivity myFriendActivity;

    MyFriendCommunityClickListener(MyFriendActivity myFriendActivity) {
        this.myFriendActivity = myFriendActivity;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(myFriendActivity, CommunityFragmentActivity.class);
        myFriendActivity.startActivity(intent);
    }
}
