package com.hc360.yellowpage.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Flat list adapter over groups: each group's header row, then its children.
 */
public abstract class GroupedListAdapter extends BaseAdapter {
    public abstract Object getChild(int groupPosition, int childPosition);

    public abstract long getChildId(int groupPosition, int childPosition);

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent);

    public abstract View getGroupView(int groupPosition, View convertView, ViewGroup parent);

    public int getChildType(int groupPosition, int childPosition) {
        return 0;
    }

    /** Number of child view types; the group header takes the type after them. */
    public int getGroupTypeCount() {
        return 1;
    }

    /** {group, child} of a position; child is -1 on a group header. */
    public int[] locate(int position) {
        for (int g = 0; g < getGroupCount(); g++) {
            int n = getChildrenCount(g) + 1;
            if (position < n) return new int[]{g, position - 1};
            position -= n;
        }
        return new int[]{-1, -1};
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) count += getChildrenCount(g) + 1;
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] p = locate(position);
        return p[1] < 0 ? null : getChild(p[0], p[1]);
    }

    @Override
    public long getItemId(int position) {
        int[] p = locate(position);
        return p[1] < 0 ? -1 : getChildId(p[0], p[1]);
    }

    @Override
    public int getViewTypeCount() {
        return getGroupTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int[] p = locate(position);
        return p[1] < 0 ? getGroupTypeCount() : getChildType(p[0], p[1]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] p = locate(position);
        return p[1] < 0 ? getGroupView(p[0], convertView, parent) : getChildView(p[0], p[1], convertView, parent);
    }
}
