/*
 * Shows the newest reply in the message activity's comment line. The status code is checked with
 * org.json before the body is parsed with Gson, and the first msgBody entry is shown in one of two
 * ways depending on its type.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MessageEntity;
import com.hc360.yellowpage.utils.ToastHelper;

import java.net.URLDecoder;

import org.json.JSONObject;

class ReplyMessageResponseListener implements Response.Listener {
    private final MessageActivity activity;

    ReplyMessageResponseListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        showReplyMessage((String) response);
    }

    public void showReplyMessage(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            int code = jsonObject.getInt("code");

            if (code == 200) {
                Gson gson = new Gson();
                MessageEntity entity = gson.fromJson(data, MessageEntity.class);

                // An empty msgBody makes get(0) throw; the outer catch logs it and the comment
                // line keeps its old text.
                MessageEntity.MsgBodyBean reply = entity.getMsgBody().get(0);

                if (reply != null) {
                    try {
                        // Type 2 is a personal note, so the sender's nickname and a fixed phrase
                        // are put before the content.
                        if (reply.getType() == 2) {
                            String nickName = reply.getUser().getNickname();
                            if (nickName == null) {
                                nickName = reply.getUser().getNickname();
                            }
                            // The content is URL-decoded twice: first as UTF-8, then with the
                            // one-argument overload that uses the default charset. Content encoded
                            // only once may change on the second pass if it holds a literal
                            // percent sign.
                            String content2 = URLDecoder.decode(URLDecoder.decode(reply.getContent(), "UTF-8"));
                            activity.commentFirst.setText(nickName + "给您留言：" + content2);
                        } else {
                            // Other types are decoded once and shown without a sender name.
                            activity.commentFirst.setText(URLDecoder.decode(reply.getContent(), "UTF-8"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if (code != 300) {
                ToastHelper.getInstance().show("获取留言信息失败");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
