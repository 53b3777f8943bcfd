/*
 * Registered on each course row's friend grid; its item-click body is empty, so avatar taps are
 * served by FriendAvatarClickListener instead.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;
import android.widget.AdapterView;

class FriendGridItemClickListener implements AdapterView.OnItemClickListener {

    final MarketCourseAdapter adapter;

    FriendGridItemClickListener(MarketCourseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
