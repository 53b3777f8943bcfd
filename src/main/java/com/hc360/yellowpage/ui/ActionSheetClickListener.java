/*
 * Starts the activity's image download task whenever any action sheet item is picked; the chosen
 * index is not consulted.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.ActionSheetDialog;

class ActionSheetClickListener implements ActionSheetDialog.OnSheetItemClickListener {
    final WebADActivity activity;

    ActionSheetClickListener(WebADActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int which) {
        this.activity.new DownloadImageTask().execute(new String[0]);
    }
}
