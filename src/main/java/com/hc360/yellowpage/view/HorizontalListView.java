package com.hc360.yellowpage.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Horizontal row of all the adapter's views, scrolled sideways; reports item clicks.
 */
public class HorizontalListView extends HorizontalScrollView implements View.OnClickListener {
    private final LinearLayout row;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fill();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Scrolls so that item position, in a row of count items each itemWidth wide, starts the view. */
    public void scrollToPosition(int position, int itemWidth, int count) {
        smoothScrollTo(Math.max(0, Math.min(position, count - 1)) * itemWidth, 0);
    }

    void fill() {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, row);
            v.setOnClickListener(this);
            row.addView(v);
        }
    }

    @Override
    public void onClick(View v) {
        int i = row.indexOfChild(v);
        if (itemClickListener != null) itemClickListener.onItemClick(null, v, i, adapter.getItemId(i));
    }
}
