/*
 * Shows a dialog 150 pixels narrower than the display, with a content view that reports taps. A
 * tap on the content calls CopyListener.onCopy. Tapping outside closes the dialog. No copying is
 * done here; the listener set through setOnCopyListener decides what happens.
 */
package com.hc360.yellowpage.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.hc360.yellowpage.R;

public class CopyDialog extends Dialog {
    /**
     * CopyDialogClickListener calls this without a null check, so it must be set before the
     * content is tapped.
     */
    CopyListener listener;
    private WindowManager.LayoutParams layoutParams;
    private String message;
    private String title;
    private TextView contentView;
    private Context context;

    public interface CopyListener {
        void onCopy();
    }

    public CopyDialog(Context context) {
        super(context, R.style.mycustom_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_layout);
        this.contentView = (TextView) findViewById(R.id.content);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = d.getWidth() - 150;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        this.contentView.setOnClickListener(new CopyDialogClickListener(this));
    }

    public void setOnCopyListener(CopyListener listener) {
        this.listener = listener;
    }
}
