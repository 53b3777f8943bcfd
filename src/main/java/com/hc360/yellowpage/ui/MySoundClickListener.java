/*
 * Opens MySoundActivity for the user whose home page is shown, passing that user's account id as
 * the userId extra.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

//我的声音
class MySoundClickListener implements View.OnClickListener {
    final CommunityHomepageActivity activity;

    MySoundClickListener(CommunityHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, MySoundActivity.class);
        // userHome and its user info must already be loaded when this click happens.
        intent.putExtra("userId", activity.userHome.getUserInfo().getAccountid());
        activity.startActivity(intent);
    }

}
