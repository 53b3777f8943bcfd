/*
 * Whichever action sheet item is chosen, starts the activity's DownloadImageTask with an empty
 * argument array. which is ignored, so every item starts the same download.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.ActionSheetDialog;

class SaveImageSheetListener implements ActionSheetDialog.OnSheetItemClickListener {
    final PersonalCenterWebActivity activity;

    SaveImageSheetListener(PersonalCenterWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int which) {
        activity.new DownloadImageTask().execute(new String[0]);
    }
}
