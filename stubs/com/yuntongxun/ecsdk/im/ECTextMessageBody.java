// Stand-in for the Yuntongxun IM SDK: a text body; it prints as ECTextMessageBody:"text".
package com.yuntongxun.ecsdk.im;

public class ECTextMessageBody {
    private final String message;

    public ECTextMessageBody(String message) { this.message = message; }

    @Override
    public String toString() { return "ECTextMessageBody:\"" + message + "\""; }
}
