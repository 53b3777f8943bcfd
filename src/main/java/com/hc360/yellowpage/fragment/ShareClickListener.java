/*
 * On tap, logs an analytics event with the fragment's eventParams through MobclickAgent, then
 * calls AppUtils.shareAppDownload with an empty first argument and a fixed title.
 */
package com.hc360.yellowpage.fragment;

import android.view.View;

import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

class ShareClickListener implements View.OnClickListener {
   final VideoPlayFragment fragment;
   ShareClickListener(VideoPlayFragment owner){fragment=owner;}

    @Override
    public void onClick(View view) {
        // Needs an attached fragment; a null getActivity() would throw here.
        MobclickAgent.onEvent(fragment.getActivity().getApplicationContext(), "share_video_details_click_on_the_button", fragment.eventParams);
        AppUtils.shareAppDownload("", "下载企业114", fragment.getActivity());
    }
}
