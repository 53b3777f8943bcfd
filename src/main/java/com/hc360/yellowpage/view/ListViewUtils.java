package com.hc360.yellowpage.view;

import android.widget.AbsListView;

public class ListViewUtils {
    /**
     * A null or empty list counts as at the top. Otherwise the first item must be showing and its
     * top must be at or below the list's top edge.
     */
    public static boolean isAtTop(AbsListView listView) {
        return listView == null || listView.getChildCount() <= 0
                || (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0);
    }
}
