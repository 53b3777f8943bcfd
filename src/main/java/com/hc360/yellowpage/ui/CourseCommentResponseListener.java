/*
 * On a successful course-comment save (code 200), shows a success toast, dismisses the dialog,
 * which also triggers the delayed keyboard hide, and posts the string "commentsucees" on the
 * default EventBus for String subscribers.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.ToastHelper;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

class CourseCommentResponseListener implements Response.Listener<String> {
    final CommentDialogFragment fragment;

    CourseCommentResponseListener(CommentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        try {
            // An empty response, a non-200 code or a parse error ends silently, leaving the dialog
            // open.
            if (!TextUtils.isEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");//200为请求成功
                if (code == 200) {
                    ToastHelper.getInstance().show("评论成功");
                    fragment.dialog.dismiss();
                    EventBus.getDefault().post("commentsucees");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
