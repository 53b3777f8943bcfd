package com.hc360.yellowpage.fragment;

import android.view.View;

import com.hc360.yellowpage.utils.PreferenceStore;

/** Closes the community guide; it is not shown again. */
class GuideClickListener implements View.OnClickListener {
    final MeFragment.GuidePopupWindow popup;
    final MeFragment fragment;

    GuideClickListener(MeFragment.GuidePopupWindow popup, MeFragment fragment) {
        this.popup = popup;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        PreferenceStore.getInstance(fragment.getActivity()).putBoolean("CommunityMeFragment", false);
    }
}
