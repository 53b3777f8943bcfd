/*
 * Waits for a root view's first global layout, then initialises ScreenUtils with the activity and
 * records the view's height as the fragment's contentHeight.
 */
package com.hc360.yellowpage.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.hc360.yellowpage.utils.ScreenUtils;

class GlobalLayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final  VideoPlayFragment fragment;
final View rootView;
    GlobalLayoutHeightListener(VideoPlayFragment owner,View view){fragment=owner;
    rootView=view;
    }
    /**
     * removeOnGlobalLayoutListener exists only from API 16 (Jelly Bean), which the TargetApi
     * annotation declares.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onGlobalLayout() {
        // measure only once
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ScreenUtils.init(fragment.getActivity());
        // getHeight() reports the real size only after layout, so it is read inside this callback.
        fragment.contentHeight = rootView.getHeight();
    }
}
