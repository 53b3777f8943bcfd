/*
 * Parses a chat-history reply with Gson into a MessageEntity and merges its messages into
 * ChatHistoryActivity. For type 2 the new messages are prepended to the existing list. For any
 * other type the list is cleared first and the view scrolls to the last message. The activity's
 * page counters are then updated, and finishRefreshOrLoad(retryType) runs even after a parse
 * error.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MessageEntity;

class HistoryResponseListener implements Response.Listener {
    private final ChatHistoryActivity activity;
    private final int retryType; // 2 上拉加载更多  3 心跳

    HistoryResponseListener(ChatHistoryActivity activity, int show) {
        this.activity = activity;
        retryType = show;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        try {
            MessageEntity messageEntity = new Gson().fromJson(response, MessageEntity.class);
            // 2是上拉加载更多
            if (retryType != 2) {
                activity.messages.clear();
            } else if (retryType == 3) {
                activity.appendMessages(messageEntity.getMsgBody());
                return;
            }
            // Inserting at index 0 puts the fetched messages above those already in the list;
            // after a clear, they simply become the whole list.
            activity.messages.addAll(0, messageEntity.getMsgBody());
            activity.messageAdapter.setMessages(activity.messages);
            if (retryType != 2) {
                if (activity.messages != null && activity.messages.size() > 0) {
                    activity.listView.smoothScrollToPosition(activity.messages.size() - 1);
                }
            }
            // unusedCount receives totalPage; HistoryRefreshListener compares page against it
            // before fetching another page.
            activity.page = messageEntity.getPage();
            activity.unusedCount = messageEntity.getTotalPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.finishRefreshOrLoad(retryType);
    }
}
