/*
 * Opens the community homepage of the message's author when the author view is tapped, using the
 * message body held by the ShowMessageActity it was built with.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

class AuthorHomeClickListener implements View.OnClickListener {
    /**
     * Outer reference.
     */
    final ShowMessageActity activity;

    AuthorHomeClickListener(ShowMessageActity showMessageActity) {
        activity = showMessageActity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing until both the message body and its user are loaded, so an early tap is
        // ignored.
        if (activity.messageBody != null && activity.messageBody.getUser() != null) {
            Intent intent = new Intent(activity, CommunityHomepageActivity.class);
            intent.putExtra("accountid", activity.messageBody.getUser().getAccountid());
            activity.startActivity(intent);
        }
    }
}
