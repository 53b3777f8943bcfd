/*
 * Shows a dialog with a name field and an editable phone field, prefilled from the constructor's
 * arguments. The phone field gets focus. OK reports the fields' current text to
 * EditContactListener.onConfirm, while cancel calls onCancel. Both go through small listener
 * classes that read this dialog's package-private fields.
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

public class EditContactDialog extends Dialog {
    private TextView cancelButton;
    private WindowManager.LayoutParams layoutParams;
    EditContactListener listener;
    TextView nameEdit;
    EditText phoneEdit;
    private TextView okButton;
    private String name;
    private String phone;
    private TextView phoneNameView;
    private Context context;

    public interface EditContactListener {
        void onCancel();

        void onConfirm(String name, String phone);
    }

    /**
     * The name and phone are only stored here and copied into the fields in onCreate.
     */
    public EditContactDialog(Context context, String name, String phone) {
        super(context, R.style.mycustom_dialog);
        this.context = context;
        this.name = name;
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customercancle_layout);
        this.phoneEdit = (EditText) findViewById(R.id.dialog_phone_et);
        this.nameEdit = (TextView) findViewById(R.id.dialog_name_et);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The dialog is 50 pixels narrower than the display width.
        layoutParams.width = d.getWidth() - 50;
        getWindow().setAttributes(layoutParams);
        this.okButton = (TextView) findViewById(R.id.dialog_custombutton_ok);
        this.cancelButton = (TextView) findViewById(R.id.dialog_custombutton_cancel);
        this.phoneNameView = (TextView) findViewById(R.id.dialog_phone_name);
        this.phoneEdit.requestFocus();
        setCanceledOnTouchOutside(true);
        this.nameEdit.setText(this.name);
        this.phoneEdit.setText(this.phone);
        this.okButton.setOnClickListener(new EditContactOkClickListener(this));
        this.cancelButton.setOnClickListener(new EditContactCancelClickListener(this));
    }

    /**
     * phoneNameView is found in onCreate, so this can only be called after the dialog has been
     * created.
     */
    public void setPhoneName(String phoneName) {
        this.phoneNameView.setText(phoneName);
    }

    /**
     * Both button listeners call this without a null check, so it must be set before either button
     * is tapped.
     */
    public void setListener(EditContactListener listener) {
        this.listener = listener;
    }
}
