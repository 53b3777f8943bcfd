/*
 * Marks the tapped search tag as selected and searches for it. All tags in recentQgLayout are
 * first reset to the unselected look. The tapped tag then gets white bold text on the selected
 * background. Finally the result screen opens with currentPosition and the tag text, and a search
 * event is logged.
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

class SearchTagSelectListener implements View.OnClickListener {
    final YellowPageFragment fragment;
    final TextView tagView;

    SearchTagSelectListener(YellowPageFragment yellowPageFragment, TextView textView) {
        fragment = yellowPageFragment;
        tagView = textView;
    }

    public void onClick(View view) {
        
        // Resetting first means exactly one tag looks selected when this finishes, even if another
        // tag was highlighted before.
        int childCount = fragment.recentQgLayout.getChildCount();
        int ix = 0;
        // Each child is cast to TextView, so any other view type in recentQgLayout throws here.
        while (ix < childCount) {
            TextView childAt = (TextView) fragment.recentQgLayout.getChildAt(ix);
            childAt.setBackgroundResource(com.hc360.yellowpage.R.drawable.flag_01);
            childAt.setTextColor(Color.BLACK);
            childAt.getPaint().setFakeBoldText(false);
            ix++;
        }
        // highlight the tapped tag
        tagView.setTextColor(Color.WHITE);
        tagView.getPaint().setFakeBoldText(true);
        tagView.setBackgroundResource(com.hc360.yellowpage.R.drawable.flag_011);
        Intent searchIntent = new Intent(fragment.getActivity(), FindQGResultActivity.class);
        searchIntent.putExtra("current_position", fragment.currentPosition);
        searchIntent.putExtra("key", tagView.getText().toString());
        fragment.startActivityForResult(searchIntent, 100);
        Map<String, String> params = new HashMap<String, String>();
        params.put("imei", AppUtils.getDeviceId(fragment.getActivity().getApplicationContext()));
        MobclickAgent.onEvent(fragment.getActivity(), "find_search", params);
    }
}
