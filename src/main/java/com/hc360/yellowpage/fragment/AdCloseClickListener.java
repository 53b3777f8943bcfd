/*
 * Closes the ad popup without opening the ad and makes rightItemLayout visible again, the same
 * ending the banner tap uses.
 */
package com.hc360.yellowpage.fragment;

import android.view.View;

class AdCloseClickListener implements View.OnClickListener {
    final YellowPageFragment.AdPopupWindow dialog;
    final YellowPageFragment fragment;

    AdCloseClickListener(YellowPageFragment.AdPopupWindow popupWindow, YellowPageFragment yellowPageFragment) {
        dialog = popupWindow;
        fragment = yellowPageFragment;
    }

    public void onClick(View view) {
        dialog.dismiss();
        fragment.rightItemLayout.setVisibility(View.VISIBLE);
    }
}
