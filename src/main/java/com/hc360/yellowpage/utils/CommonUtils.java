package com.hc360.yellowpage.utils;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.umeng.comm.core.beans.CommUser;

/** Checks and lookups of the older screens; the shared ones are AppUtils'. */
public class CommonUtils {

    public static boolean isEmpty(String s) {
        return AppUtils.isEmptyOrNull(s);
    }

    public static boolean isNumeric(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isMobileNumber(String s) {
        return AppUtils.isMobileNumber(s);
    }

    public static boolean isPhoneNumber(String s) {
        return AppUtils.isMobileNumber(s);
    }

    /** Six to sixteen letters or digits. */
    public static boolean isValidPassword(String s) {
        return s != null && s.matches("^[0-9A-Za-z]{6,16}$");
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(AppInfo.deviceId);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text, int duration) {
        AppUtils.showToast(context, text, duration);
    }

    public static String getImei(Context context) {
        return AppUtils.getImei(context);
    }

    /** The SIM's own number. */
    public static String getPhoneNumber(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
    }

    public static String getPhone(Context context) {
        return getPhoneNumber(context);
    }

    public static void recordCall(String keyword, String corpId, String phone, String called) {
        AppUtils.monitorPointsUpload(keyword, corpId, phone, called);
    }

    public static String getCorpName(String number, Context context) {
        return AppUtils.getLocalLibraryName(number, context);
    }

    public static void queryCorpInfo(String number, Response.Listener listener, Response.ErrorListener errorListener) {
        AppUtils.uploadEnterpriseInfo(null, number, listener, errorListener);
    }

    public static void showAddContact(Activity activity) {
        AppUtils.checkLoginState(activity);
    }

    /** The community user's name and avatar become the app's. */
    public static void saveLoginUserInfo(Context context, CommUser user) {
        AppInfo.userName = user.name;
        AppInfo.userAvatar = user.iconUrl;
        context.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("nickname", user.name)
                .putString("headerimg", user.iconUrl).commit();
    }
}
