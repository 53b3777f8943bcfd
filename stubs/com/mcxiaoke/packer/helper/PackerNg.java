// Working replacement for PackerNg: the channel comes from the manifest meta-data UMENG_CHANNEL or the system property "packer.market".
package com.mcxiaoke.packer.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PackerNg {
    public static String getMarket(Context c) {
        try {
            Bundle m = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (m != null && m.get("UMENG_CHANNEL") != null) return String.valueOf(m.get("UMENG_CHANNEL"));
        } catch (Exception e) {
            // no meta-data: fall back to the property
        }
        return System.getProperty("packer.market", "");
    }
}
