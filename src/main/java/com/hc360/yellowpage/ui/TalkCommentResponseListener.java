/*
 * On a successful talk-reply save (code 200), shows a success toast, dismisses the dialog and
 * posts a CommentsuceesEvent. The event carries the fragment's type, commentType, linkId and
 * objectId, so EventBus subscribers can tell which item was replied to. A non-200 code or a parse
 * failure shows the save-failed toast, and an empty response does nothing.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.hc360.yellowpage.entity.CommentsuceesEvent;
import com.hc360.yellowpage.utils.ToastHelper;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

class TalkCommentResponseListener implements Response.Listener<String> {
    final CommentDialogFragment fragment;

    TalkCommentResponseListener(CommentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");//code=200成功
                if (code == 200) {
                    ToastHelper.getInstance().show("回复成功");
                    fragment.dialog.dismiss();
                    // The ids are plain fields set by the fragment's constructor, so reading them
                    // after dismiss still yields the values the reply was saved with.
                    CommentsuceesEvent comentsuceesEvent = new CommentsuceesEvent();
                    comentsuceesEvent.setType(fragment.type);
                    comentsuceesEvent.setTag(fragment.commentType);
                    comentsuceesEvent.setLinkid(fragment.linkId);
                    comentsuceesEvent.setObjectid(fragment.objectId);
                    EventBus.getDefault().post(comentsuceesEvent);
                } else {
                    ToastHelper.getInstance().show("保存回复失败！");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.getInstance().show("保存回复失败！");
        }
    }
}
