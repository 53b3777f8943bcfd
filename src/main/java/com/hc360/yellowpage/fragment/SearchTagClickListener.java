/*
 * Responds to a tap on a search tag. Every tag in recentQgLayout is reset to the unselected look,
 * then the search result screen opens for the tapped tag's text with the fragment's
 * currentPosition, and finally a search event is logged with the device id.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.ui.FindQGResultActivity;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class SearchTagClickListener implements View.OnClickListener {
    final YellowPageFragment fragment;
    final TextView tagView;

    SearchTagClickListener(YellowPageFragment yellowPageFragment, TextView textView) {
        fragment = yellowPageFragment;
        tagView = textView;
    }

    public void onClick(View view) {
        
        int childCount = fragment.recentQgLayout.getChildCount();
        int ix = 0;
        // Each child of recentQgLayout is cast to TextView, so the layout must hold only TextViews
        // or this loop throws.
        while (ix < childCount) {
            TextView childAt = (TextView) fragment.recentQgLayout.getChildAt(ix);
            childAt.setBackgroundResource(com.hc360.yellowpage.R.drawable.flag_01);
            childAt.setTextColor(Color.BLACK);
            childAt.getPaint().setFakeBoldText(false);
            ix++;
        }
        // No tag is highlighted afterwards, the tapped one included. The select variant highlights
        // it.
        Intent searchIntent = new Intent(fragment.getActivity(), FindQGResultActivity.class);
        searchIntent.putExtra("current_position", fragment.currentPosition);
        searchIntent.putExtra("key", tagView.getText().toString());
        fragment.startActivityForResult(searchIntent, 100);
        Map<String, String> params = new HashMap<String, String>();
        String deviceId = AppUtils.getDeviceId(fragment.getActivity().getApplicationContext());
        params.put("imei", deviceId);
        MobclickAgent.onEvent(fragment.getActivity(), "find_search", params);
    }
}
