/*
 * Opens CommunityHomepageActivity for the user attached to a message, starting it from the owning
 * TalkHistoryAdapter's activity with that user's account id under the "accountid" extra. The user
 * is fixed when the listener is built, so each row needs its own instance.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.MessageEntity;
import com.hc360.yellowpage.ui.CommunityHomepageActivity;

class UserHomepageClickListener implements View.OnClickListener {
    final TalkHistoryAdapter owner;
    final MessageEntity.MsgBodyBean.UserBean user;

    UserHomepageClickListener(TalkHistoryAdapter owner, MessageEntity.MsgBodyBean.UserBean user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View vw) {
        Intent intent = new Intent(owner.activity, CommunityHomepageActivity.class);
        intent.putExtra("accountid", user.getAccountid());
        owner.activity.startActivity(intent);
    }
}
