/*
 * Handles the server's reply to saving the edited profile. On success it writes the edited fields
 * to the User preferences and AppInfo, broadcasts loginsucess and posts updateinfo on EventBus,
 * then builds a CommUser for the community profile. If an image was picked, the portrait is
 * uploaded first and PortraitUploadCallback then updates the profile. Otherwise
 * ProfileUpdateDirectListener receives the update directly. Both later steps reach the activity
 * through this listener's activity field.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.comm.core.beans.CommUser;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

class ProfileSaveResponseListener implements Response.Listener<String> {
    final UpDateInfoActivity activity;

    ProfileSaveResponseListener(UpDateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleSaveResult(response);
    }

    /**
     * Code 200 saves the edits locally, then syncs the community profile. Code 300 and an empty
     * body show the nickname-taken error inline. Any exception is printed and a generic failure is shown.
     */
    public void handleSaveResult(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                String jsonStr = response;
                // The body may arrive wrapped as null(...). For example, null({"code":200}) is cut
                // from index 5 to length-1, which leaves {"code":200} for JSONObject.
                if (jsonStr.startsWith("null(") && jsonStr.endsWith(")")) {
                    jsonStr = jsonStr.substring(5, jsonStr.length() - 1);
                }
                JSONObject json = new JSONObject(jsonStr);
                // getInt throws if code is missing, which falls into the catch and shows the
                // generic failure toast.
                int code = json.getInt("code");
                if (code == 200) {
                    Gson gson = new Gson();
                    // prefs is reassigned on the activity so that the nickname fallback below
                    // writes to the same User file.
                    activity.prefs = activity.getSharedPreferences("User", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = activity.prefs.edit();
                    editor.putString("headerimg", activity.headerImageUrl);
                    editor.putString("nickname", activity.nameEdit.getText().toString());
                    editor.putString("cropname", activity.corpNameEdit.getText().toString());
                    editor.putString("aposition", activity.positionEdit.getText().toString());
                    editor.commit();
                    // An empty headerImageUrl is still written to preferences, but it does not
                    // overwrite the in-memory avatar.
                    if (!TextUtils.isEmpty(activity.headerImageUrl)) {
                        AppInfo.userAvatar = activity.headerImageUrl;
                    }
                    AppInfo.userName = activity.nameEdit.getText().toString();
                    AppInfo.userPhone = activity.corpNameEdit.getText().toString();
                    Intent intent = new Intent();
                    intent.setAction("loginsucess");
                    activity.sendBroadcast(intent);
                    EventBus.getDefault().post("updateinfo");
                    CommUser user = new CommUser();
                    // A blank nickname is replaced by a default made of the prefix plus
                    // AppInfo.osVersion. The default is written back to both AppInfo and the
                    // nickname preference so that the two stay in step.
                    if (!TextUtils.isEmpty(AppInfo.userName)) {
                        user.name = AppInfo.userName;
                    } else {
                        user.name = "用户" + AppInfo.osVersion;
                        AppInfo.userName = "用户" + AppInfo.osVersion;
                        activity.prefs.edit().putString("nickname", AppInfo.userName).commit();
                    }
                    // id and sourceUid both take the device id; if there is no device id, neither
                    // field is set here.
                    if (AppInfo.deviceId != null) {
                        user.id = AppInfo.deviceId;
                        user.sourceUid = AppInfo.deviceId;
                    }
                    // Only the first picked path is used for the portrait, decoded with the
                    // activity's createOptions(4).
                    if (activity.selectedPaths != null && activity.selectedPaths.size() > 0) {
                        Bitmap bitmap = BitmapFactory.decodeFile(activity.selectedPaths.get(0), activity.createOptions(4));
                        activity.sdk.updateUserProtrait(bitmap, new PortraitUploadCallback(this, user));
                    } else {
                        activity.sdk.updateUserProfile(user, new ProfileUpdateDirectListener(this));
                    }
                } else if (code == 300) {
                    ToastHelper.getInstance().show("信息保存失败：昵称重复");
                    activity.errorTextView.setVisibility(View.VISIBLE);
                    activity.errorTextView.setText("昵称已被占用");
                } else {
                    ToastHelper.getInstance().show("信息保存失败");
                }
            } else {
                // An empty body is reported the same way as code 300, including the inline error
                // text.
                ToastHelper.getInstance().show("信息保存失败：昵称重复或系统错误");
                activity.errorTextView.setVisibility(View.VISIBLE);
                activity.errorTextView.setText("昵称已被占用");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastHelper.getInstance().show("信息保存失败");
        }
    }
}
