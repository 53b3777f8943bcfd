// Stand-in for the Yzx UCPaaS VoIP SDK: a dialled call rings (alerting) until hung up; no audio, no tones.
package com.yzx.api;

import android.content.Context;
import com.yzx.listenerInterface.CallStateListener;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UCSCall {
    private static final List<CallStateListener> listeners = new ArrayList<CallStateListener>();
    private static String currentCallId;
    private static boolean micMute, speakerOn;

    public static void addCallStateListener(CallStateListener l) { if (!listeners.contains(l)) listeners.add(l); }

    public static void dial(Context c, CallType type, String callee) {
        final String id = currentCallId = UUID.randomUUID().toString();
        UCSService.MAIN.post(new Runnable() {
            public void run() { for (CallStateListener l : snapshot()) l.onAlerting(id); }
        });
    }

    public static void answer(String callId) {
        final String id = currentCallId;
        if (id == null) return;
        UCSService.MAIN.post(new Runnable() {
            public void run() { for (CallStateListener l : snapshot()) l.onAnswer(id); }
        });
    }

    public static void hangUp(String callId) {
        final String id = currentCallId;
        if (id == null) return;
        currentCallId = null;
        UCSService.MAIN.post(new Runnable() {
            public void run() { for (CallStateListener l : snapshot()) l.onHangUp(id, new com.c.a(0, "hang up")); }
        });
    }

    private static List<CallStateListener> snapshot() { return new ArrayList<CallStateListener>(listeners); }

    public static String getCurrentCallId() { return currentCallId; }

    public static void setMicMute(boolean b) { micMute = b; }
    public static boolean isMicMute() { return micMute; }
    public static void setSpeakerphone(boolean b) { speakerOn = b; }
    public static boolean isSpeakerphoneOn() { return speakerOn; }

    public static void startRinging(boolean b) { }
    public static void stopRinging() { }
    public static void startCallRinging(String tone) { }
    public static void stopCallRinging() { }
}
