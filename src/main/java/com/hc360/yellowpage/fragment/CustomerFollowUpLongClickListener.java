/*
 * Opens the fragment's delete dialog for the long-pressed row, looked up in followUpList by
 * position, and returns true to consume the press so no normal item click follows it.
 */
package com.hc360.yellowpage.fragment;

import android.view.View;
import android.widget.AdapterView;

class CustomerFollowUpLongClickListener implements AdapterView.OnItemLongClickListener {
    final CustomerFollowUpFragment fragment;

    CustomerFollowUpLongClickListener(CustomerFollowUpFragment fragment) {
        this.fragment=fragment;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.showDeleteDialog(fragment.followUpList.get(position), position);
        return true;
    }
}
