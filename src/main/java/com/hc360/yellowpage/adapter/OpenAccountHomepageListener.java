/*
 * Opens CommunityHomepageActivity for the partner of the entry captured at bind time and passes
 * the partner's account id as the "accountid" extra. The partner is read when the click happens,
 * not when the row was bound.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.MarketingSoundEntity;
import com.hc360.yellowpage.ui.CommunityHomepageActivity;

class OpenAccountHomepageListener implements View.OnClickListener {
    final MarketingSoundAdapter adapter;
    final MarketingSoundEntity.MsgBodyBean bean;

    OpenAccountHomepageListener(MarketingSoundAdapter adapter, MarketingSoundEntity.MsgBodyBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, CommunityHomepageActivity.class);
        intent.putExtra("accountid", bean.getPartner().getAccountid());
        adapter.context.startActivity(intent);
    }
}
