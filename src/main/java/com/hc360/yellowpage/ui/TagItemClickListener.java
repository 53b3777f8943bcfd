/*
 * Makes the clicked position selectedTag and the only true entry in checkedStates, which
 * optionAdapter shows as the marked tag.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.AdapterView;

// 选中点击的标签, 其余标签置为未选中
class TagItemClickListener implements AdapterView.OnItemClickListener {
    private final CallEndTipActivity activity;

    TagItemClickListener(CallEndTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        activity.selectedTag = position;
        for (int i = 0; i < activity.checkedStates.length; i++) {
            if (i == position) {
                activity.checkedStates[i] = true;
            } else {
                activity.checkedStates[i] = false;
            }
            // notifyDataSetChanged runs on each pass of the loop, so 5 tags give 5 refresh
            // requests.
            activity.optionAdapter.notifyDataSetChanged();
        }
    }
}
