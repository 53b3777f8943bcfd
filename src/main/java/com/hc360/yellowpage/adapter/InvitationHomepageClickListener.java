/*
 * Opens the community homepage of the person bound to an invitation row, passing that person's
 * user id as the accountid extra.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.PersonInformationEntity;
import com.hc360.yellowpage.ui.CommunityHomepageActivity;

class InvitationHomepageClickListener implements View.OnClickListener {
    final InvitationAdapter adapter;
    final PersonInformationEntity.MsgBodyBean bean;

    InvitationHomepageClickListener(InvitationAdapter invitation, PersonInformationEntity.MsgBodyBean msgBodyBean) {
        this.adapter = invitation;
        this.bean = msgBodyBean;
    }

    @Override
    public void onClick(View view) {
        // The adapter's activity starts it directly, so no new-task flag is added here.
        Intent intent = new Intent(adapter.activity, CommunityHomepageActivity.class);
        intent.putExtra("accountid", bean.getUserid());
        adapter.activity.startActivity(intent);
    }
}
