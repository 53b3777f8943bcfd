package com.hc360.yellowpage.view;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Wraps the adapter of StickyListHeadersListView: each row carries its section header, shown on
 * the first row of a section.
 */
class SectionHeaderAdapter extends BaseAdapter {
    final ListAdapter adapter;
    final SectionViewProvider provider;

    SectionHeaderAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        this.provider = (SectionViewProvider) adapter;
    }

    boolean isSectionStart(int position) {
        return position == 0 || provider.getSectionId(position) != provider.getSectionId(position - 1);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        View header = null, item = null;
        if (row == null) {
            row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
        } else {
            header = row.getChildAt(0);
            item = row.getChildAt(1);
            row.removeAllViews();
        }
        header = provider.getHeaderView(position, header, row);
        item = adapter.getView(position, item, row);
        row.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setVisibility(isSectionStart(position) ? View.VISIBLE : View.GONE);
        return row;
    }
}
