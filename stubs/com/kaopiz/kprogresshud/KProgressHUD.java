// Working replacement for KProgressHUD: a small dialog with a spinner and an optional label, shown and dismissed.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    private final Context context;
    private Dialog dialog;
    private String label;
    private float dim = 0f;
    private boolean cancellable;

    private KProgressHUD(Context c) { context = c; }

    public static KProgressHUD create(Context c) { return new KProgressHUD(c); }

    public KProgressHUD setStyle(Style s) { return this; }

    public KProgressHUD a(String text) { label = text; return this; }

    public KProgressHUD setDimAmount(float dimAmount) { dim = dimAmount; return this; }

    public KProgressHUD setCornerRadius(float r) { return this; }

    public KProgressHUD setCancellable(boolean b) { cancellable = b; return this; }

    public KProgressHUD show() {
        if (dialog == null) {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(40, 40, 40, 40);
            box.addView(new ProgressBar(context));
            if (label != null) {
                TextView t = new TextView(context);
                t.setText(label);
                box.addView(t);
            }
            dialog = new Dialog(context);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            dialog.setCancelable(cancellable);
            if (dialog.getWindow() != null) dialog.getWindow().setDimAmount(dim);
        }
        if (!dialog.isShowing()) dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
