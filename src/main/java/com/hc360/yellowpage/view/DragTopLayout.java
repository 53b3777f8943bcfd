package com.hc360.yellowpage.view;

import android.content.Context;
import android.util.AttributeSet;

public class DragTopLayout extends android.widget.FrameLayout {
    public DragTopLayout(Context context) { super(context); }
    public DragTopLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
