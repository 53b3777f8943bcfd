package com.hc360.yellowpage.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hc360.yellowpage.view.FlowLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout of the adapter's tags. A tap toggles a tag's selection (at most maxSelectCount, -1
 * for no limit; with 1 a tap moves it) and reports the selected positions. Selected tags are
 * View.isSelected().
 */
public class TagFlowLayout extends FlowLayout implements View.OnClickListener {
    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<Integer>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(this, i, adapter.getItem(i));
            v.setOnClickListener(this);
            if (adapter.isSelected(i, adapter.getItem(i))) {
                selected.add(i);
                v.setSelected(true);
            }
            addView(v);
        }
    }

    @Override
    public void onClick(View v) {
        int position = indexOfChild(v);
        if (v.isSelected()) {
            v.setSelected(false);
            selected.remove(position);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            getChildAt(selected.iterator().next()).setSelected(false);
            selected.clear();
            v.setSelected(true);
            selected.add(position);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            v.setSelected(true);
            selected.add(position);
        }
        if (onSelectListener != null) onSelectListener.onSelected(new HashSet<Integer>(selected));
        if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
    }
}
