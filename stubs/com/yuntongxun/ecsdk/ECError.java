// Stand-in for the Yuntongxun IM SDK: a result code (200 is success).
package com.yuntongxun.ecsdk;

public class ECError {
    public int errorCode;

    public ECError(int code) { errorCode = code; }
}
