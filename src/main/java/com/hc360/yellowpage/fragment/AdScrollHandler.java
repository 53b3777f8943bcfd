/*
 * Advances the fragment's ad banner by one page each time a message with what 9527 arrives, the
 * same value as MeFragment's MSG_AUTO_SCROLL. It reads the pager and adapter straight from the
 * fragment's fields.
 */
package com.hc360.yellowpage.fragment;

import android.os.Handler;
import android.os.Message;

class AdScrollHandler extends Handler {
    final MeFragment fragment;

    AdScrollHandler(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 9527:
                // The adapter exists only after setupAdPager has run, so a message that arrives
                // earlier does nothing.
                if (fragment.adPager != null && fragment.adPagerAdapter != null) {
                    int currentPosition = fragment.adPager.getCurrentItem();
                    // Past the last adapter page it jumps back to 0 without animation: with 5
                    // pages, position 3 moves smoothly to 4, and position 4 snaps to 0.
                    if (currentPosition + 1 < fragment.adPagerAdapter.getCount()) {
                        fragment.adPager.setCurrentItem(currentPosition + 1, true);
                    } else {
                        fragment.adPager.setCurrentItem(0, false);
                    }
                }
                break;
        }
    }
}
