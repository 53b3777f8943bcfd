package com.hc360.yellowpage.view;

import android.content.Context;
import android.util.AttributeSet;

public class PinnedHeaderListView extends android.widget.ListView {
    public PinnedHeaderListView(Context context) { super(context); }
    public PinnedHeaderListView(Context context, AttributeSet attrs) { super(context, attrs); }
}
