/*
 * Pull-to-refresh resets page to 0 and calls loadFirstPage; load-more advances page by
 * Constants.COUNT and calls initPage. page therefore counts items rather than pages: after two
 * load-mores it equals 2 × COUNT.
 */
package com.hc360.yellowpage.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.comm.core.constants.Constants;

class PersonalCareFollowRefreshListener implements XRecyclerView.LoadingListener {
    final PersonalCareFollowActivity activity;
    PersonalCareFollowRefreshListener(PersonalCareFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 0;
        activity.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        activity.page += Constants.COUNT;
        activity.initPage();
    }
}
