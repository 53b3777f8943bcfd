/*
 * Opens the community homepage for the user behind a tapped talk avatar; only the account id is
 * passed, and the activity is reached through the adapter that created this listener.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.SpeakPersonEntity;

class MySoundTalkItemClickListener implements
        View.OnClickListener {

    final MySoundTalkAdapter adapter;

    final SpeakPersonEntity.UserListBean userBean;

    MySoundTalkItemClickListener(MySoundTalkAdapter adapter1, SpeakPersonEntity.UserListBean userListBean) {
        this.adapter = adapter1;
        this.userBean = userListBean;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.soundActivity, CommunityHomepageActivity.class);
        intent.putExtra("accountid", userBean.getAccountid());
        adapter.soundActivity.startActivity(intent);
    }
}
