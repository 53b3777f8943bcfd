// Stand-in for the Yzx UCPaaS VoIP SDK: user-state queries; only this device's own connected user is online.
package com.yzx.api;

import com.yzx.listenerInterface.MessageListener;
import com.yzx.tcp.packet.UcsStatus;
import java.util.ArrayList;
import java.util.List;

public class UCSMessage {
    private static final List<MessageListener> listeners = new ArrayList<MessageListener>();

    public static void addMessageListener(MessageListener l) { if (!listeners.contains(l)) listeners.add(l); }

    public static void queryUserState(ClientType type, List<String> uids) {
        final ArrayList<UcsStatus> states = new ArrayList<UcsStatus>();
        for (String u : uids) states.add(new UcsStatus(u, UCSService.isConnected() && u != null && u.equals(UCSService.uid)));
        UCSService.MAIN.post(new Runnable() {
            public void run() {
                for (MessageListener l : new ArrayList<MessageListener>(listeners)) l.onUserState(states);
            }
        });
    }
}
