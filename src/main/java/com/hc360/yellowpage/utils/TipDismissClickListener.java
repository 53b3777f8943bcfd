/*
 * Closes the guide popup on tap and records in the "first" preferences that the guide was seen,
 * using the yellowpage key for tip type 2 and the contactpage key for type 1; any other type only
 * dismisses.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class TipDismissClickListener implements View.OnClickListener {
    final YellowPageTipPopup popup;

    final int tipType;

    final Context context;

    TipDismissClickListener(YellowPageTipPopup popup, int tipType, Context context) {
        this.popup = popup;
        this.tipType = tipType;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        // 点击后，不再提示
        if (tipType == 2) {
            SharedPreferences preferences = context.getSharedPreferences("first",
                    Context.MODE_PRIVATE);
            preferences.edit().putBoolean("yellowpage_isfrist", false).commit();
        } else if (tipType == 1) {
            SharedPreferences preferences = context.getSharedPreferences("first",
                    Context.MODE_PRIVATE);
            preferences.edit().putBoolean("contactpage_isfrist", false).commit();
        }
    }
}
