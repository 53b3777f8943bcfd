package com.hc360.yellowpage.fragment;

/** Steps the banner on and schedules the next step. */
class AdScrollRunnable implements Runnable {
    final MeFragment fragment;

    AdScrollRunnable(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scrollHandler.sendEmptyMessage(9527);
        fragment.scrollHandler.postDelayed(this, fragment.scrollIntervalMs);
    }
}
