/*
 * Switches from the comment fragment back to the main playback fragment. It hides the current
 * fragment and shows the one tagged "main" in a single committed transaction.
 */
package com.hc360.yellowpage.fragment;

import android.view.View;

class FragmentSwitchListener implements View.OnClickListener {
  final VideoCommentFragment fragment;

  FragmentSwitchListener(VideoCommentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.fragmentTransaction = fragment.fragmentManager.beginTransaction();
    VideoPlayFragment playFragment = (VideoPlayFragment)fragment.getFragmentManager().findFragmentByTag("main");
    fragment.fragmentTransaction.hide(fragment)
            .show(playFragment).commit();
  }
}
