/*
 * Shows a titled dialog with one text field prefilled with the given content, and reports the
 * user's choice through an EditDialogListener. The constructor only stores title and content.
 * onCreate inflates the layout, widens the window and wires the OK and cancel buttons to
 * OkClickListener and CancelClickListener, which read the package-visible editText and listener
 * fields. setListener may come before or after show, because those listeners read the field only
 * when clicked.
 */
package com.hc360.yellowpage.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.hc360.yellowpage.R;

/**
 *
 *  带标题和输入框的Dialog
 *
 **/

public class EditDialog extends Dialog {

    private Context context;

    // 自定义布局中含有的组件
    EditText editText;
    private TextView titleText, okButton, cancelButton;
    private WindowManager.LayoutParams layoutParams;

    private String title, content;

    public EditDialog(Context context, String string, String string1) {
        super(context, R.style.mycustom_dialog);
        this.context = context;
        this.title = string;
        this.content = string1;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edittext_layout);

        editText = (EditText) findViewById(R.id.dialog_text_et);
        titleText = (TextView) findViewById(R.id.dialog_tittle_tv);

        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        layoutParams = getWindow().getAttributes();
        // On a display 1080 pixels wide, the dialog becomes 1030 pixels wide.
        layoutParams.width = d.getWidth() - 50; // 宽度为屏幕宽度减50
        getWindow().setAttributes(layoutParams);
        okButton = (TextView) findViewById(R.id.dialog_custombutton_ok);
        cancelButton = (TextView) findViewById(R.id.dialog_custombutton_cancel);

        editText.requestFocus();
        setCanceledOnTouchOutside(true);
        titleText.setText(title);
        editText.setText(content);
        okButton.setOnClickListener(new OkClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * titleText is assigned only in onCreate, so this must be called after the dialog has been
     * created.
     */
    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setListener(EditDialogListener editDialogListener) {
        listener = editDialogListener;
    }

    EditDialogListener listener;

    public interface EditDialogListener {
        void onConfirm(String s);  //s代表更新后的修改内容

        void onCancel();
    }
}
