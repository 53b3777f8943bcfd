/*
 * Dialog button handler for the QGinfo detail screen that only dismisses the dialog, whichever
 * button was pressed.
 */
package com.hc360.yellowpage.ui;

import android.content.DialogInterface;

class InfoDetailDismissListener implements DialogInterface.OnClickListener {
    final QGinfoDetailPageActivity activity;

    InfoDetailDismissListener(QGinfoDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
