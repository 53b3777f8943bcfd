package com.hc360.yellowpage.ui;

import android.os.Handler;
import android.os.Message;

/** Message 0 turns the ad pager to the next ad, after the last back to the first. */
class FindHandler extends Handler {
    final FragmentFind fragment;

    FindHandler(FragmentFind fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0 && fragment.adPager != null && fragment.adImageViews.size() > 0) {
            fragment.adIndex = (fragment.adIndex + 1) % fragment.adImageViews.size();
            fragment.adPager.setCurrentItem(fragment.adIndex);
        }
    }
}
