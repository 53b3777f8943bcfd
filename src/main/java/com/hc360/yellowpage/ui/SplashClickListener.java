/*
 * Click handler that calls RSplashActivity's startAdActivity on every click.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class SplashClickListener implements View.OnClickListener {
    final RSplashActivity activity;

    SplashClickListener(RSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startAdActivity();
    }
}
