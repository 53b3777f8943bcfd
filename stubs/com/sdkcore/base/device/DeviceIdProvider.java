// Working replacement for sdkcore's DeviceIdProvider: the device's ANDROID_ID, else a random id kept in preferences.
package com.sdkcore.base.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import java.util.UUID;

public class DeviceIdProvider {
    public static String getDeviceId(Context c) {
        String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && id.length() > 0) return id;
        SharedPreferences p = c.getSharedPreferences("sdkcore_device", Context.MODE_PRIVATE);
        id = p.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            p.edit().putString("id", id).apply();
        }
        return id;
    }
}
