package com.hc360.yellowpage.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Popup with a CalenderPicker and cancel / save buttons; the values are the picked date, hour
 * and minute texts.
 */
public class ActionPopupWindow extends PopupWindow implements View.OnClickListener {
    private final CalenderPicker picker;
    private final TextView saveButton;
    private PopupCallback callback;

    public interface PopupCallback {
        void onSave();

        void onCancel();
    }

    public ActionPopupWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        saveButton = button(context, "保存");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(saveButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        picker = new CalenderPicker(context);
        picker.onFinishInflate();
        root.addView(bar);
        root.addView(picker);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setPadding(30, 30, 30, 30);
        tv.setOnClickListener(this);
        return tv;
    }

    public void setCallback(PopupCallback callback) {
        this.callback = callback;
    }

    public String getFirstValue() {
        return picker.getDatetime();
    }

    public String getSecondValue() {
        return picker.getHourtime();
    }

    public String getThirdValue() {
        return picker.getminutetime();
    }

    @Override
    public void onClick(View v) {
        if (callback == null) return;
        if (v == saveButton) callback.onSave();
        else callback.onCancel();
    }
}
