/*
 * Parses a message-list reply and rebuilds the adapter from the activity's messages list, then
 * records the server's page and total page count for the refresh listener. Load type 2 appends the
 * new page to the kept messages; other types replace them.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MessageEntity;
import com.hc360.yellowpage.utils.ToastHelper;

class MessageListResponseListener implements Response.Listener {

    final MessageListActity messageListActivity;

    final int loadType;

    MessageListResponseListener(MessageListActity messageListActity1, int i) {
        this.messageListActivity = messageListActity1;
        this.loadType = i;
    }

    @Override
    public void onResponse(Object object) {
        handleMessageResponse((String) object);
    }

    public void handleMessageResponse(String responseStr) {
        try {
            Gson gson = new Gson();
            // A parse failure throws here, before the adapter or the messages list is touched, so
            // the toast shows over the old contents.
            MessageEntity entity = gson.fromJson(responseStr, MessageEntity.class);
            messageListActivity.listAdapter.clear();
            // 非加载更多时先清空列表
            if (loadType != 2) {
                messageListActivity.messages.clear();
            }
            messageListActivity.messages.addAll(entity.getMsgBody());

            messageListActivity.listAdapter.addAll(messageListActivity.messages);
            messageListActivity.page = entity.getPage();
            messageListActivity.unusedCount = entity.getTotalPage();
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.getInstance().show("没有数据！");
        }

        // 加载数据完成
        messageListActivity.onLoadComplete(loadType);
    }
}
