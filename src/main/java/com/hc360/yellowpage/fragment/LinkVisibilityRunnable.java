/*
 * A Runnable that shows or hides the fragment's shopMore view based on the integer linnu in the
 * app's config preferences.
 */
package com.hc360.yellowpage.fragment;

import android.view.View;

import com.hc360.yellowpage.MyApplication;

class LinkVisibilityRunnable implements Runnable {

    final BusinessArchivesFragment fragment;

    LinkVisibilityRunnable(BusinessArchivesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 配置值不小于2时才显示
        int linnu = MyApplication.configPrefs.getInt("linnu", 1);

        // When no value is stored, the default of 1 applies, so shopMore is hidden.
        if (linnu >= 2) {
            fragment.shopMore.setVisibility(View.VISIBLE);
        } else {
            fragment.shopMore.setVisibility(View.GONE);
        }
    }
}
