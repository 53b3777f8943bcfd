/*
 * Parses a server reply for community messages and shows the first message's content in the
 * message activity's community line. onResponse casts the raw Volley response to a String and
 * passes it to showCommunityMessage, which reads the status code before doing a full Gson parse.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MessageEntity;
import com.hc360.yellowpage.utils.ToastHelper;

import java.net.URLDecoder;

import org.json.JSONObject;

class MessageCommunityResponseListener implements Response.Listener {
    private final MessageActivity activity;

    MessageCommunityResponseListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        showCommunityMessage((String) response);
    }

    public void showCommunityMessage(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The code field is read with org.json first, so a reply without a numeric code throws
            // and skips Gson parsing entirely.
            int code = jsonObject.getInt("code");

            if (code == 200) {
                Gson gson = new Gson();
                MessageEntity entity = gson.fromJson(data, MessageEntity.class);

                String communityTxt = "";
                // With an empty msgBody the text stays "", so the community line is cleared rather
                // than left unchanged.
                if (entity.getMsgBody().size() > 0) {
                    communityTxt = entity.getMsgBody().get(0).getContent();
                }

                // Uses the one-argument URLDecoder.decode, which relies on the platform default
                // charset instead of naming one.
                activity.communityFirst.setText(URLDecoder.decode(communityTxt));

            } else if (code != 300) {
                ToastHelper.getInstance().show("获取社区消息失败");
            }

        } catch (Exception e) {
            // Any parse or cast failure, including a non-String response, is only logged and
            // leaves the UI untouched.
            e.printStackTrace();
        }
    }
}
