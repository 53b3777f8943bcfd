/*
 * Runs a repeating poll for ChatHistoryActivity. Each message with what 1 calls loadComments(3)
 * and queues the same message on activity.handler 5000 ms later, so polling continues until that
 * message is removed.
 */
package com.hc360.yellowpage.ui;

import android.os.Handler;
import android.os.Message;

class EmojiPanelHandler extends Handler {
    private final ChatHistoryActivity activity;

    EmojiPanelHandler(ChatHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.loadComments(3);
                activity.handler.sendEmptyMessageDelayed(1, 5000);
                break;
        }

    }
}
