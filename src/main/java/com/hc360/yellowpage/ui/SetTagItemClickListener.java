/*
 * Tag list click handler that makes the tapped row the only selection. It stores the position in
 * unusedIndex for the confirm button and sets checkedStates so only that index is true. It then
 * asks the adapter to redraw.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.AdapterView;

class SetTagItemClickListener implements AdapterView.OnItemClickListener {
    final SetTagActivity activity ;
    SetTagItemClickListener(SetTagActivity activity){
        this.activity = activity ;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            final int position, long id) {
        activity.unusedIndex = position;
        for (int i = 0; i < activity.checkedStates.length; i++) {
            if (i == position) {
                activity.checkedStates[i] = true;
            } else {
                activity.checkedStates[i] = false;
            }
            activity.tagAdapter.notifyDataSetChanged();
        }
    }
}
