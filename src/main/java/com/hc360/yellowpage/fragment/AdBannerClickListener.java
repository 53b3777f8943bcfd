/*
 * Handles a tap on the ad popup's banner. It opens a web screen for the fragment's adUrl with a
 * fixed title extra, then closes the popup and makes the fragment's rightItemLayout visible again.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.WebADActivity;

class AdBannerClickListener implements View.OnClickListener {
    final YellowPageFragment.AdPopupWindow dialog;
    final YellowPageFragment fragment;

    AdBannerClickListener(YellowPageFragment.AdPopupWindow popupWindow, YellowPageFragment yellowPageFragment) {
        dialog = popupWindow;
        fragment = yellowPageFragment;
    }

    /**
     * Opens the ad URL in WebADActivity, then closes the popup and shows rightItemLayout again.
     */
    public void onClick(View view) {
        Intent adIntent = new Intent(fragment.getActivity(), WebADActivity.class);
        // adUrl is read when the banner is tapped, not when this listener was built.
        adIntent.putExtra("url", fragment.adUrl);
        adIntent.putExtra("webT", "活动");
        fragment.startActivity(adIntent);
        dialog.dismiss();
        fragment.rightItemLayout.setVisibility(View.VISIBLE);
    }
}
