package com.hc360.yellowpage.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter side of StickyListHeadersListView: the header of each item's section.
 */
public interface SectionViewProvider {
    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getSectionId(int position);
}
