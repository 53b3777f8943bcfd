/*
 * Click handler for one praiser avatar. It launches CommunityHomepageActivity from the adapter's
 * activity and passes the praiser's user id as the "accountid" extra.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.ShowMessageEntity;

class PraiseClickListener2 implements View.OnClickListener {
    final PraiseAdapter adapter;
    final ShowMessageEntity.MsgBodyBean.UserPraisesBean bean;

    PraiseClickListener2(PraiseAdapter praiseAdapter, ShowMessageEntity.MsgBodyBean.UserPraisesBean praise) {
        adapter = praiseAdapter;
        bean = praise;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, CommunityHomepageActivity.class);
        intent.putExtra("accountid", bean.getUserid());
        adapter.activity.startActivity(intent);
    }
}
