/*
 * Handles a tap on the community search bar by logging an analytics event tagged with the device
 * identifier, then opening the feed search screen.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.SearFeedLayout;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class CommunitySearchClickListener implements View.OnClickListener {
    final HotCommunityFragment fragment;

    CommunitySearchClickListener(HotCommunityFragment hotCommunityFragment) {
        fragment = hotCommunityFragment;
    }

    @Override
    public void onClick(View view) {
        Map<String, String> map = new HashMap<String, String>();
        // The event map carries the device id under the key imei, and the application context is
        // used both for that lookup and for logging the event.
        map.put("imei", AppUtils.getDeviceId(fragment.getActivity().getApplicationContext()));
        // 搜索
        MobclickAgent.onEvent(fragment.getActivity().getApplicationContext(), "sales_community_search_button_click", map);
        // 跳转到搜索页
        fragment.startActivity(new Intent(fragment.getActivity(), SearFeedLayout.class));
    }
}
