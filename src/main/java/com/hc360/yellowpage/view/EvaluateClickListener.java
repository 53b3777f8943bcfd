/*
 * Passes the dialog's current score and the text in its edit field to its EvaluateListener;
 * EvaluateDialog2 attaches it to updateText.
 */
package com.hc360.yellowpage.view;

import android.view.View;

/**
 * Class: EvaluateClickListener
 * Description: dialog evaluate click listener
 */
class EvaluateClickListener implements View.OnClickListener {
    final EvaluateDialog2 dialog;
    EvaluateClickListener(EvaluateDialog2 evaluateDialog2) {
        this.dialog = evaluateDialog2;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onEvaluate(dialog.score,dialog.editText.getText().toString());
    }
}
