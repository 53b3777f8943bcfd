// Umeng community SDK replacement: configuration; only the url field is read (nothing sets it).
package com.umeng.comm.core.beans;

public class CommConfig {
    public static String url;
}
