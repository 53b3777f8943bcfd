// Working replacement for the Tencent weibo SDK's MD5Tools: the MD5 of a string's UTF-8 bytes as 32 lowercase hex digits.
package com.tencent.weibo.sdk.android.component.sso.tools;

public class MD5Tools {
    public static String toMD5(String s) { return com.letvcloud.cmf.utils.MD5Utils.getMD5String(s); }
}
