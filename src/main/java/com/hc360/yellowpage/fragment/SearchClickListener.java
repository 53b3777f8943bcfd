/*
 * Opens the SearFeedLayout screen when CommunityFragment's search bar is tapped, with no extras in
 * the intent.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.SearFeedLayout;

class SearchClickListener implements View.OnClickListener {
    final CommunityFragment fragment;

    SearchClickListener(CommunityFragment communityFragment) {
        fragment = communityFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(),
                SearFeedLayout.class));
    }
}
