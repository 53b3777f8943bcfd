/*
 * Receives the community SDK's reply to a profile update sent without a new portrait. Code 0
 * closes the edit screen and copies AppInfo's avatar and name into the shared
 * MyApplication.commUser. Code 10013 shows the inline nickname-taken error and keeps the screen
 * open for another try. Any other code only shows a failure toast.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

class ProfileUpdateDirectListener implements Listeners.CommListener<Response> {
    final ProfileSaveResponseListener parent;

    ProfileUpdateDirectListener(ProfileSaveResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(Response response) {
        handleUpdateDirect(response);
    }

    public void handleUpdateDirect(Response response) {
        if (response.errCode == 0) {
            // finish() only schedules the close, so the toast and the commUser fields below are
            // still set.
            parent.activity.finish();
            ToastHelper.getInstance().show("修改成功");
            MyApplication.commUser.iconUrl = AppInfo.userAvatar;
            MyApplication.commUser.name = AppInfo.userName;
        } else if (response.errCode == 10013) {
            ToastHelper.getInstance().show("社区信息保存失败：昵称重复");
            parent.activity.errorTextView.setVisibility(View.VISIBLE);
            parent.activity.errorTextView.setText("昵称已被占用");
        } else {
            ToastHelper.getInstance().show("社区信息保存失败");
        }
    }
}
