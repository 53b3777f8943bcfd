/*
 * Links the list's pull-to-refresh and load-more gestures to the fragment. Refresh restarts the
 * feed fetch chain. Load-more logs an analytics event, then either fetches the next page or ends
 * both indicators.
 */
package com.hc360.yellowpage.fragment;

import android.text.TextUtils;

import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ToastHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class ListLoadingListener implements XRecyclerView.LoadingListener {
    final HotCommunityFragment2 fragment;

    ListLoadingListener(HotCommunityFragment2 hotCommunityFragment) {
        fragment = hotCommunityFragment;
    }

    public void onRefresh() {
        fragment.refreshFeeds();
    }

    public void onLoadMore() {
        Map<String, String> params = new HashMap<String, String>();
        String deviceId = AppUtils.getDeviceId(fragment.getActivity().getApplicationContext());
        params.put("imei", deviceId);
        MobclickAgent.onEvent(fragment.getActivity().getApplicationContext(),
                "Work_Circle_Community_Pull_Refresh_Bottom_Information", params);
        // TextUtils.isEmpty treats null as empty. So before the first real-time fetch succeeds, or
        // after a page returns no next URL, load-more shows the end-of-list toast.
        if (!TextUtils.isEmpty(fragment.nextPageUrl)) {
            fragment.loadNextPage();
        } else {
            ToastHelper.getInstance().show("已加载到底部");
            // Both indicators are ended here because no fetch listener will run to end them.
            fragment.recyclerView.refreshComplete();
            fragment.recyclerView.loadMoreComplete();
        }
    }
}
