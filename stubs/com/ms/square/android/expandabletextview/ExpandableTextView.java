// Working replacement for ExpandableTextView: a layout whose first TextView child is cut to a few lines; its toggle child expands or collapses it.
package com.ms.square.android.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 5;
    private TextView text;
    private View toggle;
    private boolean collapsed = true;

    public ExpandableTextView(Context c) { this(c, null); }

    public ExpandableTextView(Context c, AttributeSet a) {
        super(c, a);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (text == null && v instanceof TextView) text = (TextView) v;
            else if (toggle == null) toggle = v;
        }
        if (toggle != null) toggle.setOnClickListener(this);
    }

    private TextView text() {
        if (text == null) { text = new TextView(getContext()); addView(text, 0); }
        return text;
    }

    public void setText(CharSequence s) {
        collapsed = true;
        text().setText(s);
        apply();
    }

    private void apply() {
        text().setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        if (toggle instanceof TextView) ((TextView) toggle).setText(collapsed ? "全文" : "收起");
        if (toggle != null) toggle.setVisibility(text.getText().length() > 0 ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        apply();
    }
}
