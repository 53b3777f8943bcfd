/*
 * Scroll listener that loads the next page when scrolling comes to rest (state 0) with the last
 * row visible and the list size a multiple of 20, the page size. Example: 40 rows fetch more, 37
 * rows do not.
 */
package com.hc360.yellowpage.ui;

import android.widget.AbsListView;

class SpecialMarketScrollListener implements AbsListView.OnScrollListener {
    final SelectSpecialMarketActivity activity;

    SpecialMarketScrollListener(SelectSpecialMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (activity.currentList.size() % 20 == 0
                && view.getLastVisiblePosition() == view.getCount() - 1
                && scrollState == 0) {
            activity.searchMarket(activity.searchName, 1);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }
}
