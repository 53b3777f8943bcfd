/*
 * Opens the feed search screen when the search bar is tapped. It passes no extras and starts the
 * screen without asking for a result.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.SearFeedLayout;

class OpenSearchClickListener implements View.OnClickListener {
    final HotCommunityFragment2 fragment;

    OpenSearchClickListener(HotCommunityFragment2 hotCommunityFragment) {
        fragment = hotCommunityFragment;
    }

    public void onClick(View view) {
        Intent searchIntent = new Intent(fragment.getActivity(), SearFeedLayout.class);
        fragment.startActivity(searchIntent);
    }
}
