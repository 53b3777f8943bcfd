/*
 * Drives paging of the personal sound list. Pull-to-refresh resets to page 1 and reloads with mode
 * 1, and load-more requests the next page with mode 2 while pages remain.
 */
package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class SoundListRefreshListener implements XRecyclerView.LoadingListener {
    final PersonalSoundActivity activity;
    SoundListRefreshListener(PersonalSoundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.loadComments(1);
    }

    @Override
    public void onLoadMore() {
        // firstPage holds the total page count set by SoundListResponseListener2. At page 2 of 3
        // this loads page 3; at page 3 it only ends the load-more state.
        if (activity.page < activity.firstPage) {
            activity.page++;
            activity.loadComments(2);
        } else {
            activity.soundList.loadMoreComplete();
        }
    }
}
