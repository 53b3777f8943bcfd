package com.hc360.yellowpage.fragment;

import android.widget.AbsListView;

import com.hc360.yellowpage.MyApplication;

/** When the last call log row comes into view, the list shows the whole call log again. */
class CallLogScrollListener implements AbsListView.OnScrollListener {
    final CallFragment fragment;

    CallLogScrollListener(CallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int itemLast = fragment.callLogListView.getLastVisiblePosition();
        if (itemLast == fragment.callLogListView.getCount() - 1 && fragment.callLogAdapter != null) {
            fragment.callLogAdapter.setCallLogs(MyApplication.callLogs);
            fragment.callLogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
