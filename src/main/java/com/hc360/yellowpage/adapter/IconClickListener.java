/*
 * Forwards a tap on a video row's icon to the VideoListAdapter's listener, passing the row view
 * and position captured when the row was bound; taps do nothing while no listener is set.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;

class IconClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final View convertView;
    final int position;

    @Override
    public void onClick(View view) {
        if (adapter.listener != null)
            adapter.listener.onIconClick(convertView, position);
    }

    IconClickListener(VideoListAdapter videolistadapter, View view, int i) {
        adapter = videolistadapter;
        convertView = view;
        position = i;
    }
}
