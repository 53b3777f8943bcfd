// Umeng community SDK replacement: base of every answer; errCode 0 means success.
package com.umeng.comm.core.nets;

public class Response {
    public int errCode;
}
