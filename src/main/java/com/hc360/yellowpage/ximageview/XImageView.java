package com.hc360.yellowpage.ximageview;

import android.content.Context;
import android.util.AttributeSet;

public class XImageView extends android.view.View {
    public XImageView(Context context) { super(context); }
    public XImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
