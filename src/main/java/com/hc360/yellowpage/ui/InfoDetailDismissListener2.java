/*
 * Second dialog button handler for the QGinfo detail screen; it closes the dialog and takes no
 * other action.
 */
package com.hc360.yellowpage.ui;

import android.content.DialogInterface;

class InfoDetailDismissListener2 implements DialogInterface.OnClickListener {
    final QGinfoDetailPageActivity activity;

    InfoDetailDismissListener2(QGinfoDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
