// Stand-in for the Yuntongxun IM SDK: sending succeeds; a message to this device's own user comes back to its chat listener.
package com.yuntongxun.ecsdk;

public class ECChatManager {
    public interface OnSendMessageListener {
        void onSendMessageComplete(ECError error, ECMessage msg);
        void onProgress(String msgId, int progress, int total);
    }

    public interface OnReadMessageListener { void onReadMessageResult(ECError error, ECMessage msg); }

    public void sendMessage(final ECMessage msg, final OnSendMessageListener l) {
        ECDevice.MAIN.post(new Runnable() {
            public void run() {
                if (l != null) l.onSendMessageComplete(new ECError(200), msg);
                OnChatReceiveListener r = ECDevice.chatListener;
                if (r != null && msg.to != null && msg.to.equals(ECDevice.userId)) r.OnReceivedMessage(msg.receivedCopy());
            }
        });
    }

    public void readMessage(final ECMessage msg, final OnReadMessageListener l) {
        ECDevice.MAIN.post(new Runnable() {
            public void run() { if (l != null) l.onReadMessageResult(new ECError(200), msg); }
        });
    }
}
