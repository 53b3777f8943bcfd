// Umeng community SDK replacement: one user's like of a feed.
package com.umeng.comm.core.beans;

public class Like {
    public CommUser creator;
}
