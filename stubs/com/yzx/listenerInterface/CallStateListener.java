// Stand-in for the Yzx UCPaaS VoIP SDK: call callbacks.
package com.yzx.listenerInterface;

import java.util.ArrayList;

public interface CallStateListener {
    void onAlerting(String callId);
    void onAnswer(String callId);
    void onDialFailed(String callId, com.c.a reason);
    void onHangUp(String callId, com.c.a reason);
    void onIncomingCall(String callId, String callType, String callerAccount, String nickname, String extra);
    void onCallBackSuccess();
    void onNetworkState(int state);
    void onDTMF(int tone);
    void onChatRoomIncomingCall(String from, String callId, String callType, String roomId, String host);
    void onChatRoomModeConvert(String conference);
    void onChatRoomState(String from, ArrayList conferenceInfos);
    void onConferenceModeConvert(String conference);
    void onConferenceState(String from, ArrayList conferenceInfos);
}
