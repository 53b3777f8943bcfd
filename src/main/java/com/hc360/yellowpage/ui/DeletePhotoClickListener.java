/*
 * Opens an action sheet with a single delete entry over the preview screen. Choosing that entry
 * runs DeleteSheetItemListener, which removes the current photo and closes the screen.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.hc360.yellowpage.view.ActionSheetDialog;

class DeletePhotoClickListener implements View.OnClickListener {

    final PreViewPagerActivity activity;

    DeletePhotoClickListener(PreViewPagerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        ActionSheetDialog actionSheet = new ActionSheetDialog(activity);
        // A back press or a tap outside the sheet dismisses it without deleting anything.
        actionSheet.createDialog()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue, new DeleteSheetItemListener(this))
                .show();
    }

}
