package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Lists the company searches of FindCorpActivity above the dial pad's find button. */
class FindPopup extends PopupWindow implements View.OnClickListener {
    static final String[] FIND_TYPES = {"找企业电话", "企业信用查询", "查法人"};
    final FragmentCall fragment;
    final Activity activity;

    FindPopup(FragmentCall fragment, Activity activity, View anchor) {
        super(activity);
        this.fragment = fragment;
        this.activity = activity;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (String type : FIND_TYPES) {
            TextView item = new TextView(activity);
            item.setText(type);
            item.setTextColor(Color.BLACK);
            item.setPadding(pad, pad, pad, pad);
            item.setTag(type);
            item.setOnClickListener(this);
            layout.addView(item);
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(anchor, 0, -anchor.getHeight() - layout.getMeasuredHeight());
    }

    @Override
    public void onClick(View v) {
        dismiss();
        Intent intent = new Intent(activity, FindCorpActivity.class);
        intent.putExtra("findType", (String) v.getTag());
        activity.startActivity(intent);
    }
}
