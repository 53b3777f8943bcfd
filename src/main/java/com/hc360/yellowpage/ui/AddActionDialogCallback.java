/*
 * When the adapter's second action fires, builds and shows a centred custom Dialog for typing a
 * new action label. It stores the dialog's input field on RemindAction so that
 * AddActionClickListener can read the text later. The first action does nothing here.
 */
package com.hc360.yellowpage.ui;

import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ActionRemindAdapter;
import com.hc360.yellowpage.utils.AppUtils;

class AddActionDialogCallback implements ActionRemindAdapter.OnActionListener {
    final RemindAction activity;

    AddActionDialogCallback(RemindAction activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstAction() {

    }

    @Override
    public void onSecondAction() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_addaction_item, null);
        // Each opening replaces the activity's remarkInput with this dialog's field, and
        // AddActionClickListener reads that same field.
        activity.remarkInput = (EditText) view.findViewById(R.id.dialog_conetent_tv);
        TextView ok = (TextView) view.findViewById(R.id.dialog_ok_tv);
        final Dialog dialog = new Dialog(activity, R.style.mycustom_dialog);
        dialog.setContentView(view);


        //获取窗口对象
        Display display = ((WindowManager) activity.getSystemService("window")).getDefaultDisplay();
        Window window = dialog.getWindow();

        //设置窗口宽高
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        layoutParams.gravity = Gravity.CENTER;

        // A negative y offset on a centred window moves the dialog up by 50dp from the middle.
        layoutParams.y = AppUtils.dpToPx(-50f, activity);

        // The width is 90% of the display width. For example, 1080px gives (int) 972.0 = 972.
        layoutParams.width = (int) (display.getWidth() * (0.9));

        window.setAttributes(layoutParams);

        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        // The listener gets this dialog so it can dismiss it once a non-empty remark is saved.
        ok.setOnClickListener(new AddActionClickListener(this, dialog));
    }
}
