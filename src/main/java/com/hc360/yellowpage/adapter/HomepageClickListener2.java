/*
 * Click handler for a TalkHistoryAdapter row that opens CommunityHomepageActivity from the owner's
 * activity, putting AppInfo.osVersion, boxed as an Integer, under the "accountid" extra.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.CommunityHomepageActivity;
import com.hc360.yellowpage.utils.AppInfo;

class HomepageClickListener2 implements View.OnClickListener {
    final TalkHistoryAdapter owner;

    HomepageClickListener2(TalkHistoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View vw) {
        Intent intent = new Intent(owner.activity, CommunityHomepageActivity.class);
        intent.putExtra("accountid",new Integer(AppInfo.osVersion));
        owner.activity.startActivity(intent);
    }
}
