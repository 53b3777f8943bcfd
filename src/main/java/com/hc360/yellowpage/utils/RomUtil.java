/*
 * Detects the phone's system build: MIUI by reading system build properties through BuildProp,
 * Honor from the Build constants. Failures during detection are swallowed, so isMiui and isHonor
 * answer false instead of throwing.
 */
package com.hc360.yellowpage.utils;

import android.os.Build;

import java.io.IOException;

public class RomUtil {

    public static boolean isMiui() {
        boolean result = false;
        try {
            BuildProp prop = BuildProp.load();
            // Any one of the three MIUI keys being present is enough.
            if ((prop.getWithDefault(PROP_MIUI_VERSION_CODE, null) != null)
                    || (prop.getWithDefault(PROP_MIUI_VERSION_NAME, null) != null)
                    || (prop.getWithDefault(PROP_MIUI_INTERNAL_STORAGE, null) != null)) {
                result = true;
            }
        } catch (IOException ignore) {
        }
        return result;
    }

    public static boolean isHonor() {
        boolean result = false;
        try {
            String model = Build.MODEL;
            String manufacturer = Build.BRAND;
            String release = Build.VERSION.RELEASE;
            // MANUFACTURER must be exactly HUAWEI in upper case, while BRAND is compared ignoring
            // case.
            if (Build.MANUFACTURER.equals("HUAWEI") &&
                    manufacturer.equalsIgnoreCase("honor")) {
                result = true;
            }
        } catch (Exception ignore) {}
        return result;
    }

    public static String getMiuiVersionName() {
        String version = "";
        try {
            BuildProp prop = BuildProp.load();
            // Returns "" only when loading throws; otherwise it returns whatever getWithDefault
            // yields, whose default here is null.
            version = prop.getWithDefault(PROP_MIUI_VERSION_NAME, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 检查第二个字符串是否以第一个字符串开头，忽略两者的大小写。
     */
    public static boolean startsWithIgnoreCase(String str, String prefix) {
        int len = str.length();
        // The check is whether prefix starts with str: ("ab", "ABC") compares against "AB" and
        // gives true, while a str longer than prefix gives false.
        if (len <= prefix.length()) {
            String tmp = prefix.substring(0, len);
            return str.equalsIgnoreCase(tmp);
        }
        return false;
    }

    private static final String PROP_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String PROP_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String PROP_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
}
