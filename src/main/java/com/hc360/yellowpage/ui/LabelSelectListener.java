/*
 * Rebuilds the chosen label names and ids each time the tag selection changes. Both lists are
 * replaced rather than appended to, so they hold only the current selection, in the set's
 * iteration order; an empty set leaves them empty.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.entity.LabelEntity;
import com.hc360.yellowpage.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

class LabelSelectListener implements TagFlowLayout.OnSelectListener {
    final AsKquestionActivity activity;

    LabelSelectListener(AsKquestionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        this.activity.labelNames = new ArrayList<>();
        this.activity.labelIds = new ArrayList<>();

        Iterator<Integer> iterator = selectPosSet.iterator();
        while(iterator.hasNext()) {
            Integer index = iterator.next();
            // Selected positions index labelList directly, so they must match its order.
            LabelEntity entity = this.activity.labelList.get(index);
            this.activity.labelNames.add(entity.getName());
            this.activity.labelIds.add(entity.getId());
        }
    }

}
