package com.hc360.yellowpage.ximageview;

import android.content.Context;
import android.util.AttributeSet;

public class TiledImageView extends android.view.View {
    public TiledImageView(Context context) { super(context); }
    public TiledImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
