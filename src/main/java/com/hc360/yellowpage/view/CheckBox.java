package com.hc360.yellowpage.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * CheckBox whose pressed look is its background colour.
 */
public class CheckBox extends android.widget.CheckBox {
    public CheckBox(Context context) { super(context); }
    public CheckBox(Context context, AttributeSet attrs) { super(context, attrs); }

    public void changeBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
