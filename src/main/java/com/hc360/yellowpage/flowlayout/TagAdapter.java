package com.hc360.yellowpage.flowlayout;

import android.view.View;

import com.hc360.yellowpage.view.FlowLayout;

import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Whether the tag starts selected when the adapter is set or changes. */
    public boolean isSelected(int position, T t) {
        return false;
    }

    public void notifyDataChanged() {
        if (layout != null) layout.changeAdapter();
    }
}
