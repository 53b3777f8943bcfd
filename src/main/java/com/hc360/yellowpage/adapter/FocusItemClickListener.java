/*
 * Routes a tap on a row's cancel-follow button to FocusListAdapter.sendPraise, using the position
 * captured when that row was bound.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;

class FocusItemClickListener implements View.OnClickListener {

    final FocusListAdapter adapter;
    final int position;

    FocusItemClickListener(FocusListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.sendPraise(position);
    }
}
