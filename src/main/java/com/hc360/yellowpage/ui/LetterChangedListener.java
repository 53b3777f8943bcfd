package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.SideBar;

/** Scrolls the contact list to the first contact under the touched letter. */
class LetterChangedListener implements SideBar.OnLetterChangedListener {
    final FragmentContact fragment;

    LetterChangedListener(FragmentContact fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLetterChanged(String letter) {
        int position = fragment.adapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            fragment.listView.setSelection(position);
        }
    }
}
