/*
 * Removes the photo at the preview's current position and hands the shortened path list back to
 * the caller as the activity result.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Intent;

import com.hc360.yellowpage.utils.ToastHelper;
import com.hc360.yellowpage.view.ActionSheetDialog;

class DeleteSheetItemListener implements ActionSheetDialog.OnSheetItemClickListener {
    final DeletePhotoClickListener owner;

    DeleteSheetItemListener(DeletePhotoClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int which) {
        // imagePosition is kept in step with the pager by PreviewPageChangeListener; with
        // ["a","b","c"] on page 1, "b" is removed and ["a","c"] is returned.
        owner.activity.imageUrls.remove(owner.activity.imagePosition);
        Intent intent = owner.activity.getIntent();
        // The launching intent is reused as the result, so its other extras go back as well.
        intent.putStringArrayListExtra("select_result", owner.activity.imageUrls);
        // The result is set before finish() so the caller receives it.
        owner.activity.setResult(Activity.RESULT_OK, intent);
        owner.activity.finish();
        ToastHelper.getInstance().show("删除成功");
    }

}
