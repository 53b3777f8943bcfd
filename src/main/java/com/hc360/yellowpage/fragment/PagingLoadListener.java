/*
 * The load-more handler for the photo list. When the fragment's startDate is 0, it only ends both
 * indicators. Otherwise it requests photos starting from startDate, passed as a string.
 */
package com.hc360.yellowpage.fragment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class PagingLoadListener implements XRecyclerView.LoadingListener {

    final TeacherPhotoFragment fragment;

    PagingLoadListener(TeacherPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // A startDate of 0 means no next request is made, so both indicators must be ended here or
        // the list keeps spinning.
        if (fragment.startDate == 0) {
            fragment.photoListView.refreshComplete();
            fragment.photoListView.loadMoreComplete();
        } else if (fragment.startDate != 0) {
            fragment.loadPhotos(fragment.startDate + "");
        }
    }
}
