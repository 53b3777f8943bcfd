// Stand-in for the Yzx UCPaaS VoIP SDK: init broadcasts success; connecting always succeeds (no server).
package com.yzx.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.yzx.listenerInterface.ConnectionListener;
import java.util.ArrayList;
import java.util.List;

public class UCSService {
    public static final String ACTION_INIT_SUCCESS = "com.yzx.init_success";
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<ConnectionListener> listeners = new ArrayList<ConnectionListener>();
    private static volatile boolean connected;
    static volatile String uid;

    public static void addConnectionListener(ConnectionListener l) { if (!listeners.contains(l)) listeners.add(l); }

    public static void init(Context c, boolean b) { c.sendBroadcast(new Intent(ACTION_INIT_SUCCESS)); }

    public static void openSdkLog(boolean b) { }

    public static void uninit() {
        connected = false;
        listeners.clear();
    }

    public static boolean isConnected() { return connected; }

    public static void connect(String token) { connected(null); }

    public static void connect(String sid, String sidPwd, String clientId, String clientPwd) { connected(clientId); }

    private static void connected(String id) {
        uid = id;
        connected = true;
        MAIN.post(new Runnable() {
            public void run() {
                for (ConnectionListener l : new ArrayList<ConnectionListener>(listeners)) l.onConnectionSuccessful();
            }
        });
    }
}
