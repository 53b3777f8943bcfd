// Stand-in for the Umeng push SDK: enabling succeeds with a registration id made and kept on this device; no push arrives.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final SharedPreferences prefs;

    private PushAgent(Context c) { prefs = c.getSharedPreferences("umeng_push_local", Context.MODE_PRIVATE); }

    public static synchronized PushAgent getInstance(Context c) {
        if (instance == null) instance = new PushAgent(c.getApplicationContext());
        return instance;
    }

    public void onAppStart() { }

    public void enable(final IUmengCallback cb) {
        if (prefs.getString("id", null) == null) prefs.edit().putString("id", UUID.randomUUID().toString().replace("-", "")).commit();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() { if (cb != null) cb.onSuccess(); }
        });
    }

    public String getRegistrationId() { return prefs.getString("id", ""); }
}
