package com.hc360.yellowpage.view;

import android.content.Context;
import android.util.AttributeSet;

public class StickyListHeadersListView extends android.widget.FrameLayout {
    public StickyListHeadersListView(Context context) { super(context); }
    public StickyListHeadersListView(Context context, AttributeSet attrs) { super(context, attrs); }
}
