/*
 * Runs the message activity's five loaders one after another on the thread created when start() is
 * called.
 */
package com.hc360.yellowpage.ui;

class MessageLoadThread extends Thread {
    private final MessageActivity activity;

    MessageLoadThread(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadUnreadCounts();
        activity.loadNoticeMessages();
        activity.loadChatMessages();
        activity.loadInviteMessages();
        activity.loadCommunityMessages();
    }
}
