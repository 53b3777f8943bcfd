/*
 * Receives the community SDK's answer to a feed deletion chosen from the action sheet. On success
 * it shows a toast, returns the feed's list position under pos with result code 200, and finishes
 * the detail screen. On failure it shows a failure toast and stays on the screen.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;

import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

class FeeddetailDeleteListener implements Listeners.CommListener {

    final FeeddetailDeleteSheetListener parent;

    FeeddetailDeleteListener(FeeddetailDeleteSheetListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(Object result) {
        handleDeleteResponse((Response) result);
    }

    /**
     * Reports success only when the response carries no error code.
     */
    public void handleDeleteResponse(Response response) {
        if (response == null || response.errCode != 0) {
            ToastHelper.getInstance().show("删除失败");
            return;
        }
        ToastHelper.getInstance().show("删除成功");
        // The activity's own launch intent is reused as the result data, so its original extras go
        // back along with pos.
        Intent intent = parent.parent.activity.getIntent();
        intent.putExtra("pos", parent.parent.activity.position);
        parent.parent.activity.setResult(200, intent);
        parent.parent.activity.finish();
    }
}
