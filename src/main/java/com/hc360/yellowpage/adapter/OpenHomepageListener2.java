/*
 * Opens CommunityHomepageActivity for the entry's partner, passing the account id as "uid" and the
 * phone number as "phone". FLAG_ACTIVITY_NEW_TASK lets the adapter's context start the activity
 * even when that context is not an Activity.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.MarketingSoundEntity;
import com.hc360.yellowpage.ui.CommunityHomepageActivity;

class OpenHomepageListener2 implements View.OnClickListener {
    final MarketingSoundAdapter adapter;
    final MarketingSoundEntity.MsgBodyBean bean;

    OpenHomepageListener2(MarketingSoundAdapter adapter, MarketingSoundEntity.MsgBodyBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, CommunityHomepageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("uid", bean.getPartner().getAccountid());
        intent.putExtra("phone", bean.getPartner().getPhonenum());
        adapter.context.startActivity(intent);
    }
}
