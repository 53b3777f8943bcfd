/*
 * Turns a server reply for invitations into a one-line summary on the message activity. The first
 * message's sender nickname is put in front of a fixed invitation phrase, and a non-200 status
 * shows a toast.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MessageEntity;
import com.hc360.yellowpage.utils.ToastHelper;

import org.json.JSONObject;

class MessageInviteResponseListener implements Response.Listener {
    private final MessageActivity activity;

    MessageInviteResponseListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        showInviteText((String) response);
    }

    public void showInviteText(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing or non-numeric code throws here and is caught below, so nothing is shown.
            int code = jsonObject.getInt("code");

            if (code == 200) {
                Gson gson = new Gson();
                MessageEntity entity = gson.fromJson(data, MessageEntity.class);

                String txt = "";
                // An empty list sets the text to "", which clears any earlier summary.
                if (entity.getMsgBody().size() > 0) {
                    // getUser() is assumed non-null; if it is null the NullPointerException is
                    // caught below and the text is left as it was.
                    txt = entity.getMsgBody().get(0).getUser().getNickname() + "邀请您进行营销训练";
                }

                activity.inviteFirst.setText(txt);

            } else if (code != 300) {
                ToastHelper.getInstance().show("获取留言信息失败");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
