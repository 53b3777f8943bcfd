/*
 * Keeps the activity's selectedPositions in step with the flow layout by storing the set it
 * reports on each change; CourseLabelAdapter2.isSelected reads that same set.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.hc360.yellowpage.flowlayout.TagFlowLayout;

import java.util.Set;

class LabelSelectListener2 implements TagFlowLayout.OnSelectListener {
    final CourseLableActivity activity;

    LabelSelectListener2(final CourseLableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(final Set<Integer> selectPosSet) {
        activity.selectedPositions = selectPosSet;
        Log.e("TAG", "selectPosSet:" + selectPosSet);
    }
}
