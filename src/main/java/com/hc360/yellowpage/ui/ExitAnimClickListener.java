/*
 * Finishes CallEndTipActivity on click. overridePendingTransition is called right after finish()
 * so the exit uses the two translate animations instead of the default transition.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.hc360.yellowpage.R;

// 点击退出用一个动画效果
class ExitAnimClickListener implements View.OnClickListener{
    private final CallEndTipActivity activity;

    ExitAnimClickListener(CallEndTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.aty_translate_in,
                R.anim.aty_translate_out);
    }
}
