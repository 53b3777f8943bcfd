package com.hc360.yellowpage.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** First-use hint under the call log menu; a tap closes it. */
public class GuidePopup extends PopupWindow implements View.OnClickListener, Runnable {
    final View anchor;

    public GuidePopup(Activity activity, View anchor) {
        super(activity);
        this.anchor = anchor;
        TextView hint = new TextView(activity);
        hint.setText("点击这里可按类型筛选通话记录");
        hint.setTextColor(Color.WHITE);
        hint.setBackgroundColor(0xCC000000);
        int pad = (int) (10 * activity.getResources().getDisplayMetrics().density);
        hint.setPadding(pad, pad, pad, pad);
        hint.setOnClickListener(this);
        setContentView(hint);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        anchor.post(this);
    }

    @Override
    public void run() {
        if (anchor.getWindowToken() != null) {
            showAsDropDown(anchor);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
