/*
 * Thin wrapper over the SharedPreferences file named "setting", opened in multi-process mode, with
 * typed put methods that commit synchronously and typed getters that fall back to a default.
 * getInstance builds a new wrapper on each call, but every instance reads and writes the same
 * file. getString differs from the raw API by trimming and by turning null into an empty string.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简化SharedPreference的引用的封装
 *
 */
public class PreferenceStore {

    @SuppressWarnings("unused")
	private Context context;

    private SharedPreferences preferences;

    private PreferenceStore(Context context, String name) {
        this.context = context;
        // MODE_MULTI_PROCESS makes the framework reload the file when another process has changed
        // it.
        preferences = context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
    }

    public static PreferenceStore getInstance(Context context) {
        PreferenceStore store = new PreferenceStore(context, "setting");
		return store;
    }

    /**
     * 检查是否存在key
     */
    public boolean containsKey(String key) {
        // Returns false instead of throwing when preferences is null.
        return preferences == null ? false : preferences.contains(key);
    }

    /**
     * 存储int值
     */
    public void putInteger(String key, Integer value) {
        // The boxed value is unboxed for putInt, so a null value throws NullPointerException; the
        // other boxed put methods behave the same way.
        SharedPreferences.Editor sp_editor = preferences.edit();
        sp_editor.putInt(key, value);
        // commit blocks the calling thread until the write to disk finishes.
        sp_editor.commit();
    }

    /**
     * 存储布尔值
     */
    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor sp_editor = preferences.edit();
        sp_editor.putBoolean(key, value);
        sp_editor.commit();
    }

    /**
     * 存储浮点值
     */
    public void putFloat(String key, Float value) {
        SharedPreferences.Editor sp_editor = preferences.edit();
        sp_editor.putFloat(key, value);
        sp_editor.commit();
    }

    /**
     * 存储长整型
     */
    public void putLong(String key, Long value) {
        SharedPreferences.Editor sp_editor = preferences.edit();
        sp_editor.putLong(key, value);
        sp_editor.commit();
    }

    /**
     * 存储字符串
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor sp_editor = preferences.edit();
        sp_editor.putString(key, value);
        sp_editor.commit();
    }

    /**
     * 获取整型值，如果不存在，则返回defaultValue
     *
     * @param defaultValue
     *            默认值
     */
    public int getInt(String key, int defaultValue) {
        // As with the raw API, a key stored under another type makes this getter throw
        // ClassCastException.
        return preferences.getInt(key, defaultValue);
    }

    /**
     * 获取布尔值，如果不存在，则返回defaultValue
     *
     * @param defaultValue
     *            默认值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * 获取浮点值，如果不存在，则返回defaultValue
     *
     * @param defaultValue
     *            默认值
     */
    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    /**
     * 获取长整型值，如果不存在，则返回defaultValue
     *
     * @param defaultValue
     *            默认值
     */
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * 获取字符串值，如果不存在，则返回defaultValue；结果去除首尾空白，为null时返回空串
     *
     * @param defaultValue
     *            默认值
     */
    public String getString(String key, String defaultValue) {
        String string = preferences.getString(key, defaultValue);
        // A stored "  abc " comes back as "abc"; a missing key with a null default comes back as
        // "".
        return string == null ? "" : string.trim();
    }

    public void clear() {
        // Removes every key in the "setting" file, including ones written elsewhere.
        preferences.edit().clear().commit();
    }

}
