/*
 * Opens the web page behind a tapped banner. The click carries the adapter's raw pager position,
 * which is reduced modulo the ad count, and that ad's go URL is passed to
 * PersonalCenterWebActivity as the "url" extra.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.UserInfo;
import com.hc360.yellowpage.ui.PersonalCenterWebActivity;

class BannerClickListener implements View.OnClickListener {

    final BannerPagerAdapter adapter;
    final int position;

    BannerClickListener(BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, PersonalCenterWebActivity.class);
        intent.putExtra("url", adapter.ads.get(position % adapter.ads.size()).getGoUrl());
        // NEW_TASK lets the start succeed when the adapter's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
