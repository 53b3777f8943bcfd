/*
 * Stores and reads small user and call values in one private SharedPreferences file named by
 * PREFS_NAME, each under a key that starts with PREFS_NAME. Every setter writes with commit, which
 * blocks until the write finishes, and its result is ignored. Getters return an empty string or 0
 * when nothing is stored. Each get and set pair must use the same key text, and the pairs differ:
 * the client id key has an underscore after the prefix, the input keys do not.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {

    public static final String PREFS_NAME = "yunzhixun_demo";

    public static String getClientId(Context ctx) {
        // Returns "" when no client id has been stored.
        SharedPreferences settings = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String ret = settings.getString(PREFS_NAME + "_CLIENT_ID", "");
        return ret;
    }

    public static void setClientId(Context ctx, String clientid) {
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(PREFS_NAME + "_CLIENT_ID", clientid).commit();
    }


    public static void noOp() {
    }

    public static void setInputClientId(Context ctx, String clientid) {
        // This key is separate from the one setClientId uses, so an input id never overwrites the
        // stored client id.
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(PREFS_NAME + "INPUT_CLIENT_ID", clientid).commit();
    }

    public static void setInputClientPwd(Context ctx, String clientpwd) {
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(PREFS_NAME + "INPUT_CLIENT_PWD", clientpwd).commit();
    }

    public static String getInputClientId(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String ret = settings.getString(PREFS_NAME + "INPUT_CLIENT_ID", "");
        return ret;
    }

    public static String getInputClientPwd(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String ret = settings.getString(PREFS_NAME + "INPUT_CLIENT_PWD", "");
        return ret;
    }

    public static void setCurrentCallIndex(Context ctx, int index) {
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(PREFS_NAME + "_CURRNET_CALL_INDEX", index).commit();
    }

    public static int getCurrentCallIndex(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int ret = settings.getInt(PREFS_NAME + "_CURRNET_CALL_INDEX", 0);
        return ret;
    }

    public static void setCurrentSid(Context ctx, String sidname, String sid) {
        // Name and value are packed as name=value in one string, which getCurrentSid splits back
        // apart.
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(PREFS_NAME + "_CURRNET_SID", sidname + "=" + sid).commit();
    }

    public static String[] getCurrentSid(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String ret = settings.getString(PREFS_NAME + "_CURRNET_SID", "");
        String[] name = null;
        // When nothing is stored the value is "", which has no '=', so the result is null and not
        // an empty array.
        if(ret.contains("=")){
            // String.split splits at every '=' and drops trailing empty parts: "sid=abc" gives
            // {sid, abc}, "sid=" gives just {sid}, and "a=b=c" gives three parts.
            name = ret.split("=");
        }
        return name;
    }

    /**
     * @param sid 设置用户SID
     */
    public static void setLoginSid(Context ctx, String sid) {
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(PREFS_NAME + "_CURRNET_LOGIN_SID", sid).commit();
    }


    /**
     * 返回用户SID
     */
    public static String getLoginSid(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String ret = settings.getString(PREFS_NAME + "_CURRNET_LOGIN_SID", "");
        return ret;
    }
}
