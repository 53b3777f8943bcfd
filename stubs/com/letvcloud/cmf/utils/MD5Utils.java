// Working replacement for LeCloud's MD5Utils: the MD5 of a string's UTF-8 bytes as 32 lowercase hex digits.
package com.letvcloud.cmf.utils;

import java.security.MessageDigest;

public class MD5Utils {
    public static String getMD5String(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
