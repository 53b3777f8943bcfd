/*
 * Broadcast receiver tied to SaleCommFragment: on MyApplication.NEW_MESSAGE_ACTION it calls the
 * fragment's refreshBadge, and it ignores every other action it receives.
 */
package com.hc360.yellowpage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hc360.yellowpage.MyApplication;

//新消息接收器
class SaleCommReceiver extends BroadcastReceiver {
    final SaleCommFragment saleCommFragment;

    SaleCommReceiver(SaleCommFragment saleCommFragment) {
        this.saleCommFragment = saleCommFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(MyApplication.NEW_MESSAGE_ACTION)) {
            this.saleCommFragment.refreshBadge();
        }
    }
}
