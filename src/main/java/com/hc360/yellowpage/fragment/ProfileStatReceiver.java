/*
 * Broadcast receiver tied to UserCenterFragment: on MyApplication.NEW_MESSAGE_ACTION it asks the
 * fragment to update its unread count, and it ignores any other action it receives.
 */
package com.hc360.yellowpage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hc360.yellowpage.MyApplication;

//新消息接收器
class ProfileStatReceiver extends BroadcastReceiver {
    final UserCenterFragment profileFragment;

    ProfileStatReceiver(UserCenterFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(MyApplication.NEW_MESSAGE_ACTION)) {
            this.profileFragment.updateUnreadCount();
        }

    }
}
