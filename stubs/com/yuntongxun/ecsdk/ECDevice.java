// Stand-in for the Yuntongxun IM SDK: init and login succeed (no server); only this device's own user is online.
package com.yuntongxun.ecsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ECDevice {
    public enum ECConnectState { CONNECT_FAILED, CONNECT_SUCCESS }

    public interface InitListener { void onInitialized(); void onError(Exception e); }

    public interface OnECDeviceConnectListener {
        void onConnect();
        void onDisconnect(ECError error);
        void onConnectState(ECConnectState state, ECError error);
    }

    public interface OnGetUsersStateListener { void onGetUsersState(ECError error, ECUserState... states); }

    public interface OnLogoutListener { void onLogout(); }

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static OnChatReceiveListener chatListener;
    static String userId;
    private static boolean initialized;
    private static OnECDeviceConnectListener connectListener;
    private static final ECChatManager chat = new ECChatManager();

    public static boolean isInitialized() { return initialized; }

    public static void initial(Context c, final InitListener l) {
        initialized = true;
        MAIN.post(new Runnable() { public void run() { if (l != null) l.onInitialized(); } });
    }

    public static void setOnDeviceConnectListener(OnECDeviceConnectListener l) { connectListener = l; }

    public static void setOnChatReceiveListener(OnChatReceiveListener l) { chatListener = l; }

    public static void login(ECInitParams p) {
        userId = p.userId;
        final OnECDeviceConnectListener l = connectListener;
        MAIN.post(new Runnable() {
            public void run() {
                if (l == null) return;
                l.onConnect();
                l.onConnectState(ECConnectState.CONNECT_SUCCESS, new ECError(200));
            }
        });
    }

    public static void logout(final OnLogoutListener l) {
        userId = null;
        MAIN.post(new Runnable() { public void run() { if (l != null) l.onLogout(); } });
    }

    public static void getUsersState(String[] users, final OnGetUsersStateListener l) {
        final ECUserState[] s = new ECUserState[users.length];
        for (int i = 0; i < users.length; i++) s[i] = new ECUserState(users[i], users[i] != null && users[i].equals(userId));
        MAIN.post(new Runnable() { public void run() { if (l != null) l.onGetUsersState(new ECError(200), s); } });
    }

    public static ECChatManager getECChatManager() { return initialized ? chat : null; }
}
