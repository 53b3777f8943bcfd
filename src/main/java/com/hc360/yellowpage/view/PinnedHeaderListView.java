package com.hc360.yellowpage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

/**
 * ListView over a GroupedListAdapter that keeps the header of the top group pinned, pushed up by
 * the next group's header.
 */
public class PinnedHeaderListView extends android.widget.ListView implements AbsListView.OnScrollListener {
    private View pinned;
    private View pinnedView;
    private int offset;

    public PinnedHeaderListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        pinned = null;
        ListAdapter a = getAdapter();
        if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        int pos = firstVisibleItem - getHeaderViewsCount();
        if (!(a instanceof GroupedListAdapter) || pos < 0 || pos >= a.getCount() || getWidth() == 0) return;
        GroupedListAdapter g = (GroupedListAdapter) a;
        pinnedView = g.getGroupView(g.locate(pos)[0], pinnedView, this);
        pinnedView.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
        pinned = pinnedView;
        offset = 0;
        for (int i = 1; i < visibleItemCount && pos + i < g.getCount(); i++) {
            if (g.locate(pos + i)[1] < 0) {
                offset = Math.min(0, getChildAt(i).getTop() - pinned.getMeasuredHeight());
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinned != null) {
            int save = canvas.save();
            canvas.translate(getPaddingLeft(), offset);
            pinned.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
