package com.hc360.yellowpage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView with section headers; the header of the top section stays pinned at the top and is
 * pushed up by the next one.
 */
public class StickyListHeadersListView extends FrameLayout implements AbsListView.OnScrollListener, View.OnClickListener {

    public interface OnHeaderClickListener {
        void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky);
    }

    private final ListView list;
    private SectionHeaderAdapter adapter;
    private View header;
    private int headerPosition;
    private boolean drawingListUnderStickyHeader = true;
    private AbsListView.OnScrollListener scrollListener;
    private OnHeaderClickListener headerClickListener;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        list.setOnScrollListener(this);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter listAdapter) {
        adapter = new SectionHeaderAdapter(listAdapter);
        list.setAdapter(adapter);
    }

    public void setSelection(int position) {
        list.setSelection(position);
    }

    public void setDrawingListUnderStickyHeader(boolean drawUnder) {
        drawingListUnderStickyHeader = drawUnder;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(listener);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        headerClickListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) scrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        updateHeader(firstVisibleItem);
    }

    void updateHeader(int first) {
        if (adapter == null || adapter.getCount() == 0) {
            if (header != null) header.setVisibility(View.GONE);
            return;
        }
        View h = adapter.provider.getHeaderView(first, header, this);
        if (h != header) {
            if (header != null) removeView(header);
            header = h;
            header.setOnClickListener(this);
            addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerPosition = first;
        View next = list.getChildAt(1);
        int offset = 0;
        if (next != null && first + 1 < adapter.getCount() && adapter.isSectionStart(first + 1)) {
            offset = Math.min(0, next.getTop() - header.getHeight());
        }
        header.setTranslationY(offset);
        header.setVisibility(View.VISIBLE);
        if (!drawingListUnderStickyHeader) list.setPadding(0, header.getHeight(), 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (headerClickListener != null) {
            headerClickListener.onHeaderClick(this, v, headerPosition, adapter.provider.getSectionId(headerPosition), true);
        }
    }
}
