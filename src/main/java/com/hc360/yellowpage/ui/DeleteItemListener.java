/*
 * Action-sheet handler for the delete item offered to the question's author; it ignores the item
 * index and asks the detail screen to delete the question.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.ActionSheetDialog;

class DeleteItemListener implements ActionSheetDialog.OnSheetItemClickListener {
    final ShareMenuClickListener2 owner;

    DeleteItemListener(ShareMenuClickListener2 onClickListener) {
        owner = onClickListener;
    }

    @Override
    public void onItemClick(int position) {
        owner.detail.deleteQuestion();
    }
}
