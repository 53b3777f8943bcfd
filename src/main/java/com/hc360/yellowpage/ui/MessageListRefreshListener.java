/*
 * Drives the message list's paging: pull-to-refresh restarts at page 1 with load type 1, and
 * load-more asks for the next page with load type 2.
 */
package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class MessageListRefreshListener implements
        XRecyclerView.LoadingListener {
    final MessageListActity messageListActivity;

    MessageListRefreshListener(MessageListActity messageListActity1) {
        this.messageListActivity = messageListActity1;
    }

    @Override
    public void onRefresh() {
        messageListActivity.page = 1;
        // 1: 刷新
        messageListActivity.requestMessageData(1);
    }

    @Override
    public void onLoadMore() {
        // unusedCount holds the total page count set by the response listener; for example page 2
        // of 3 becomes 3, while page 3 of 3 just ends the load-more spinner.
        if (messageListActivity.page < messageListActivity.unusedCount) {
            messageListActivity.page++;
            // 2: 加载更多
            messageListActivity.requestMessageData(2);
        } else {
            messageListActivity.commentList.loadMoreComplete();
        }
    }
}
