package com.hc360.yellowpage.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final RegistSucessActivity activity;

    BackClickListener(RegistSucessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
