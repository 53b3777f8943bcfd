/*
 * Routes CommunityFragment's pull gestures. A pull-down refresh reloads the top feeds. A load-more
 * logs an analytics event, then fetches the next page, or shows an end-of-list toast when the
 * fragment has no next-page URL.
 */
package com.hc360.yellowpage.fragment;

import android.text.TextUtils;

import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ToastHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class CommunityPullListener implements XRecyclerView.LoadingListener {
    final CommunityFragment fragment;

    CommunityPullListener(CommunityFragment communityFragment) {
        fragment = communityFragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshFeeds();
    }

    @Override
    public void onLoadMore() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("imei", AppUtils.getDeviceId(
                fragment.getActivity().getApplicationContext()));
        MobclickAgent
                .onEvent(fragment.getActivity().getApplicationContext(),
                        "Work_Circle_Community_Pull_Refresh_Bottom_Information",
                        map);
        if (!TextUtils.isEmpty(fragment.nextPageUrl)) {
            fragment.loadMoreFeeds();
        } else {
            ToastHelper.getInstance().show("已加载到底部");
            // Both spinners are ended here because no fetch runs on this branch, so no listener
            // would end them.
            fragment.recyclerView.refreshComplete();
            fragment.recyclerView.loadMoreComplete();
        }
    }
}
