/*
 * Sets a MyGridview's column count to its item count capped at pagesize and sets its width to the
 * summed natural widths of that many leading cells. The width is stored per column count in a
 * static cache shared by all calls, so later grids with the same column count reuse the first
 * measured width without measuring. An empty adapter leaves the grid untouched.
 */
package com.hc360.yellowpage.utils;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.hc360.yellowpage.view.MyGridview;

/**
 * 改善gridview宽度自适应的工具,gridview单元格顺序摆放
 */
public class GridViewSizer {
    /**
     * Maps a column count to a total width in pixels; a stored 0 cannot be told apart from a
     * missing entry, so a zero-width result is measured again on the next call.
     */
    static SparseIntArray columnWidthCache = new SparseIntArray();

    public static void adjustGridColumns(MyGridview gridview,int pagesize) {
        int childCount = gridview.getAdapter().getCount();
        int maxColumncounts = 0;
        if (childCount > 0) {
            if (childCount < pagesize) {
                // Here childCount is below pagesize, so the remainder equals childCount: 3 items
                // with pagesize 5 give 3 columns, while 7 items take the else branch and give 5.
                maxColumncounts = childCount % pagesize;
            } else {
                maxColumncounts = pagesize;
            }
            gridview.setNumColumns(maxColumncounts);
            ViewGroup.LayoutParams layoutParams = gridview.getLayoutParams();
            int cachedWidth = columnWidthCache.get(maxColumncounts);
            if (cachedWidth == 0) {

                int measuringInstrumentWidth = 0;

                if (childCount < pagesize) {
                    pagesize = childCount;
                }
                for (int i = 0; i < pagesize; i++) {
                    View childAt = gridview.getAdapter().getView(i, null,
                            gridview);
                    // A 0 MeasureSpec means UNSPECIFIED, so each cell built with a null
                    // convertView reports its natural width.
                    childAt.measure(0, 0);

                    measuringInstrumentWidth += childAt.getMeasuredWidth();
                }
                cachedWidth = measuringInstrumentWidth;
            }

            layoutParams.width = cachedWidth;
            gridview.setLayoutParams(layoutParams);

            if (columnWidthCache.get(maxColumncounts) == 0) {

                columnWidthCache.append(maxColumncounts, cachedWidth);

            }
        }

    }
}
