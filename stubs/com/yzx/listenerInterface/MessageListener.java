// Stand-in for the Yzx UCPaaS VoIP SDK: message, file and user-state callbacks.
package com.yzx.listenerInterface;

import com.yzx.tcp.packet.UcsMessage;
import java.util.ArrayList;

public interface MessageListener {
    void onReceiveUcsMessage(com.c.a result, UcsMessage message);
    void onSendUcsMessage(com.c.a result, UcsMessage message);
    void onSendFileProgress(int percent);
    void onDownloadAttachedProgress(String sessionId, String fileId, int progress, int total);
    void onUserState(ArrayList userStates);
}
