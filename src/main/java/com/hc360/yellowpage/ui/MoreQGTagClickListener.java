/*
 * Searches for a tapped tag: opens the results screen with the tag's text as the key and the
 * activity's zone name, using request code 100, and logs a find_search analytics event. Unlike the
 * search box paths, the tag text is not written to search history.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class MoreQGTagClickListener implements
        View.OnClickListener {

    final MoreQGInfoActivity moreQGActivity;

    final TextView tagView;

    MoreQGTagClickListener(MoreQGInfoActivity moreQGInfoActivity, TextView textView) {
        this.moreQGActivity = moreQGInfoActivity;
        this.tagView = textView;
    }

    @Override
    public void onClick(View v) {
        int count = moreQGActivity.historyLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView historyTv = (TextView) moreQGActivity.historyLayout.getChildAt(i);
        }
        Intent intent = new Intent(moreQGActivity, FindQGResultActivity.class);
        intent.putExtra("current_position", moreQGActivity.zoneName);
        // The key comes from the tag view bound in the constructor, not from the search box.
        intent.putExtra("key", tagView.getText().toString());
        moreQGActivity.startActivityForResult(intent, 100);

        Map<String, String> map = new HashMap<String, String>();
        // The analytics key comes from the tag, matching the search.
        map.put("key", tagView.getText().toString());
        MobclickAgent.onEvent(moreQGActivity, "find_search", map);
    }
}
