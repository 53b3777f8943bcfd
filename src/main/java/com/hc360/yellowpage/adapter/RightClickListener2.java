/*
 * Forwards a tap on a video row's right-hand action area to the VideoListAdapter's listener, with
 * the row view and position fixed at bind time; it does nothing when no listener is set.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;

class RightClickListener2 implements View.OnClickListener {
    final VideoListAdapter adapter;
    final View convertView;
    final int position;

    @Override
    public void onClick(View view) {
        if (adapter.listener != null)
            adapter.listener.onRightClick(convertView, position);
    }

    RightClickListener2(VideoListAdapter videolistadapter, View view, int i) {
        adapter = videolistadapter;
        convertView = view;
        position = i;
    }
}
