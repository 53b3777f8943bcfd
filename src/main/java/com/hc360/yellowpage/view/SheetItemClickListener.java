package com.hc360.yellowpage.view;

import android.view.View;

class SheetItemClickListener implements View.OnClickListener {
    final ActionSheetDialog owner;
    final ActionSheetDialog.OnSheetItemClickListener listener;
    final int index;

    SheetItemClickListener(ActionSheetDialog owner, ActionSheetDialog.OnSheetItemClickListener listener, int index) {
        this.owner = owner;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onItemClick(index);
        owner.dialog.dismiss();
    }
}
