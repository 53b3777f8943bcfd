/*
 * Bridges XRecyclerView's refresh and load-more gestures to HotCommunityFragment: refresh reloads
 * the followed feeds, and load-more fetches another page only while a next-page URL is known.
 */
package com.hc360.yellowpage.fragment;

import com.hc360.yellowpage.utils.ToastHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

class CommunityLoadingListener implements XRecyclerView.LoadingListener {
    final HotCommunityFragment fragment;

    CommunityLoadingListener(HotCommunityFragment hotCommunityFragment) {
        fragment = hotCommunityFragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshFeeds();
    }

    @Override
    public void onLoadMore() {
        if (fragment.nextPageUrl != null) {
            fragment.loadNextPage();
        } else {
            ToastHelper.getInstance().show("已没有最新数据");
            // No fetch will run to end the load-more footer, so it is stopped here.
            fragment.recyclerView.loadMoreComplete();
        }
    }
}
