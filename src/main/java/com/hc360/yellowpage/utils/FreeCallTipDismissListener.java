/*
 * Closes the free-call tip and records that it was shown by storing false under "endpage_isfrist"
 * in the "first" preferences.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.view.View;

class FreeCallTipDismissListener implements View.OnClickListener {
    final FreeCallTipPopup popwindow;
    final Context context;

    FreeCallTipDismissListener(FreeCallTipPopup freecalltippopup, Context context) {
        this.popwindow = freecalltippopup;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        this.popwindow.dismiss();
        // commit writes synchronously, so the flag is saved before onClick returns.
        this.context.getSharedPreferences("first", Context.MODE_PRIVATE).edit()
                .putBoolean("endpage_isfrist", false).commit();
    }
}
