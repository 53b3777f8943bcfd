package com.hc360.yellowpage.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items; the item between the two divider lines is the selected one.
 * offset empty rows pad each end so the first and last items can reach the middle.
 */
public class WheelView extends ScrollView {
    private final LinearLayout views;
    private final List<String> items = new ArrayList<String>();
    int firstItemIndex = 1;
    int itemHeight;
    int lastScrollY;
    int selectedIndex = 1;
    int viewWidth;
    final long scrollDelay = 50;
    final Runnable scrollRunnable = new WheelScrollTask(this);
    final Paint dividerPaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        dividerPaint.setColor(Color.parseColor("#83cde6"));
        dividerPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setOffset(int offset) {
        firstItemIndex = offset;
        selectedIndex = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < firstItemIndex; i++) items.add("");
        items.addAll(list);
        for (int i = 0; i < firstItemIndex; i++) items.add("");
        views.removeAllViews();
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        for (String s : items) {
            TextView tv = new TextView(getContext());
            tv.setText(s);
            tv.setTextSize(20);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            views.addView(tv);
        }
        TextView first = (TextView) views.getChildAt(0);
        first.measure(0, 0);
        itemHeight = first.getMeasuredHeight();
        views.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        getLayoutParams().height = itemHeight * (firstItemIndex * 2 + 1);
        setLayoutParams(getLayoutParams());
        notifySelected();
    }

    public void setSeletion(int position) {
        selectedIndex = position + firstItemIndex;
        post(new ScrollToItemTask(this, position));
    }

    public String getSeletedItem() {
        return items.get(selectedIndex);
    }

    public int getSeletedIndex() {
        return selectedIndex - firstItemIndex;
    }

    /** y of the two divider lines around the middle item. */
    int[] getDividerPositions() {
        return new int[]{itemHeight * firstItemIndex, itemHeight * (firstItemIndex + 1)};
    }

    void notifySelected() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex ? Color.parseColor("#0288ce") : Color.parseColor("#bbbbbb"));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        setBackgroundDrawable(new WheelDividerDrawable(this));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight > 0) {
            selectedIndex = firstItemIndex + (t + itemHeight / 2) / itemHeight;
            notifySelected();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && itemHeight > 0) {
            lastScrollY = getScrollY();
            postDelayed(scrollRunnable, scrollDelay);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY / 3);
    }
}
