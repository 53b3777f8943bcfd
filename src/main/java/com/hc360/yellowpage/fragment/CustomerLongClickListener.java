/*
 * Long-pressing a follow-up row asks CustomerFollowUpFragment2 to show its delete dialog for the
 * entity at that position.
 */
package com.hc360.yellowpage.fragment;

import android.view.View;
import android.widget.AdapterView;

class CustomerLongClickListener implements AdapterView.OnItemLongClickListener {
    final CustomerFollowUpFragment2 owner;

    CustomerLongClickListener(CustomerFollowUpFragment2 fragment) {
        owner = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> view, View itemView, int position, long id) {
        owner.showDeleteDialog(owner.followUpEntities.get(position), position);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
