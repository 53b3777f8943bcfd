// Umeng community SDK replacement: constants; COUNT is the page size of every paged fetch.
package com.umeng.comm.core.constants;

public class Constants {
    public static final int COUNT = 10;
}
