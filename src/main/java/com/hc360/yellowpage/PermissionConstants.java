/*
 * Groups the app's two custom permission name strings, for incoming calls and message receipt, as
 * compile-time constants in a nested class.
 */
package com.hc360.yellowpage;

/**
 * 权限
 */
public final class PermissionConstants {
    public static final class Permissions {
        public static final String INCOMING_CALL_PERMISSION = "com.hc360.yellowpage.permission.INCOMING_CALL";
        public static final String RECEIVE_MSG_PERMISSION = "com.hc360.yellowpage.permission.RECEIVE_MSG";
    }
}
