// Working replacement for sdkcore's ServiceLocator: a per-device key/value service kept in preferences (a request with data stores it; every request answers the stored value).
package com.sdkcore.base.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import com.g.deviceinfo.ResultCallback;

public class ServiceLocator {
    private static ServiceLocator instance;
    private final SharedPreferences prefs;

    private ServiceLocator(Context c) { prefs = c.getSharedPreferences("sdkcore_service", Context.MODE_PRIVATE); }

    public static synchronized ServiceLocator getInstance(Context c) {
        if (instance == null) instance = new ServiceLocator(c.getApplicationContext());
        return instance;
    }

    public synchronized String request(String key, String data, String deviceId) {
        String k = deviceId + "/" + key;
        if (data != null && data.length() > 0) prefs.edit().putString(k, data).commit();
        return prefs.getString(k, null);
    }

    public void requestAsync(final String key, final String data, final String deviceId, final ResultCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                final String r = request(key, data, deviceId);
                if (callback != null) main.post(new Runnable() { public void run() { callback.onResult(r); } });
            }
        }).start();
    }
}
