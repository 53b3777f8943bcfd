// Stand-in for the Yuntongxun IM SDK: incoming message callbacks.
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;
import java.util.List;

public interface OnChatReceiveListener {
    void OnReceivedMessage(ECMessage msg);
    void onReceiveMessageNotify(ECMessageNotify notify);
    void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage notice);
    void onOfflineMessageCount(int count);
    int onGetOfflineMessage();
    void onReceiveOfflineMessage(List<ECMessage> msgs);
    void onReceiveOfflineMessageCompletion();
    void onServicePersonVersion(int version);
    void onReceiveDeskMessage(ECMessage msg);
    void onSoftVersion(String version, int size);
}
