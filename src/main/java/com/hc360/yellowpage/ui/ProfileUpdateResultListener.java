/*
 * Receives the community SDK's reply to the profile update sent after a portrait upload, reaching
 * the activity through PortraitUploadCallback and its ProfileSaveResponseListener. Code 0 closes
 * the screen and copies AppInfo's avatar and name into MyApplication.commUser. Code 10013 shows
 * the inline nickname-taken error. Other codes show a failure toast.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

class ProfileUpdateResultListener implements Listeners.CommListener<Response> {
    final PortraitUploadCallback parent;

    ProfileUpdateResultListener(PortraitUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(Response response) {
        handleUpdateResult(response);
    }

    public void handleUpdateResult(Response response) {
        if (response.errCode == 0) {
            parent.responseListener.activity.finish();
            ToastHelper.getInstance().show("修改成功");
            // The null check skips the in-memory sync when no community user object is held.
            if (MyApplication.commUser != null) {
                MyApplication.commUser.iconUrl = AppInfo.userAvatar;
                MyApplication.commUser.name = AppInfo.userName;
            }
        } else if (response.errCode == 10013) {
            ToastHelper.getInstance().show("社区信息保存失败：昵称重复");
            parent.responseListener.activity.errorTextView.setVisibility(View.VISIBLE);
            parent.responseListener.activity.errorTextView.setText("昵称已被占用");
        } else {
            ToastHelper.getInstance().show("社区信息保存失败");
        }
    }
}
