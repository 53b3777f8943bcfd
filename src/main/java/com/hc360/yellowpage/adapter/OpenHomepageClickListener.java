/*
 * Opens CommunityHomepageActivity for the sender of one message, passing the user's account id.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.MessageEntity.MsgBodyBean;
import com.hc360.yellowpage.ui.CommunityHomepageActivity;

class OpenHomepageClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final MsgBodyBean message;

    OpenHomepageClickListener(MessageAdapter messageAdapter, MsgBodyBean messages) {
        this.adapter = messageAdapter;
        this.message = messages;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, CommunityHomepageActivity.class);
        // The user is read at click time; MessageAdapter attaches this listener only to messages
        // that have a user.
        intent.putExtra("accountid", this.message.getUser().getAccountid());
        this.adapter.activity.startActivity(intent);
    }
}
