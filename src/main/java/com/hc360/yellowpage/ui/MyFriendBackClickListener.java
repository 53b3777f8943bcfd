/*
 * Finishes the friend list screen when its back control is clicked, without setting a result.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class MyFriendBackClickListener implements View.OnClickListener {

    final MyFriendActivity myFriendActivity;

    MyFriendBackClickListener(MyFriendActivity myFriendActivity) {
        this.myFriendActivity = myFriendActivity;
    }


    @Override
    public void onClick(View view) {
        myFriendActivity.finish();
    }
}
