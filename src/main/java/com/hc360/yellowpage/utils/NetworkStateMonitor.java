/*
 * Listens to system broadcasts for connectivity changes and headset plugging and fans each change
 * out to two lists of registered listeners. register installs one receiver for the three actions
 * and keeps the context so unregister can remove it; both check the registered flag so repeated
 * calls do nothing. On a connectivity or Wi-Fi broadcast the receiver asks NetworkUtils for the
 * current network type and passes that value on; on a headset broadcast it passes whether the
 * state extra is 1.
 */
package com.hc360.yellowpage.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

public class NetworkStateMonitor {

    private Context context;

    private ConnectionReceiver receiver;

    /**
     * Both lists are iterated directly while notifying, so a callback must not add or remove
     * listeners of the same kind.
     */
    private List<NetworkListener> networkListeners;

    private List<HeadsetListener> headsetListeners;

    /**
     * Guards against registering the receiver twice and against unregistering one that was never
     * registered.
     */
    private boolean registered;

    public NetworkStateMonitor() {
        networkListeners = new ArrayList<NetworkListener>();
        headsetListeners = new ArrayList<HeadsetListener>();
        receiver = new ConnectionReceiver();
    }

    private void notifyNetworkChanged(int state) {
        for (NetworkListener listener : networkListeners) {
            listener.onNetworkChanged(state);
        }
    }

    private void notifyHeadsetChanged(boolean connected) {
        for (HeadsetListener listener : headsetListeners) {
            listener.onHeadsetChanged(connected);
        }
    }

    /**
     * 注册网络状态及耳机插拔的广播监听
     */
    public synchronized void register(Context context) {
        if (!registered) {
            this.context = context;
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(Intent.ACTION_HEADSET_PLUG);
            context.registerReceiver(receiver, filter);
            registered = true;
        }
    }

    /**
     * 注销广播监听
     */
    public synchronized void unregister() {
        // context is cleared once unregistered, and register may then be called again with any
        // context.
        if (registered) {
            context.unregisterReceiver(receiver);
            context = null;
            registered = false;
        }
    }

    /**
     * Duplicates are allowed: a listener added twice is notified twice, and each remove call drops
     * one occurrence.
     */
    public void addNetworkListener(NetworkListener l) {
        networkListeners.add(l);
    }

    public void removeNetworkListener(NetworkListener l) {
        if (networkListeners.contains(l)) {
            networkListeners.remove(l);
        }
    }

    public void addHeadsetListener(HeadsetListener l) {
        headsetListeners.add(l);
    }

    public void removeHeadsetListener(HeadsetListener l) {
        if (headsetListeners.contains(l)) {
            headsetListeners.remove(l);
        }
    }

    public interface NetworkListener {
        public void onNetworkChanged(int state);
    }

    public interface HeadsetListener {
        public void onHeadsetChanged(boolean connected);
    }

    private class ConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts delivered after unregister has run are ignored.
            if (!registered) {
                return;
            }

            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)
                    || action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                // Both connectivity actions trigger a fresh type lookup, so one change can notify
                // listeners more than once with the same value.
                int state = NetworkUtils.getNetworkType(context);
                notifyNetworkChanged(state);
            }

            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                // The headset extra is 1 when plugged and 0 when unplugged; a missing extra
                // defaults to 0 and is reported as disconnected.
                int state = intent.getIntExtra("state", 0);
                notifyHeadsetChanged(state == 1);
            }
        }
    }

}
