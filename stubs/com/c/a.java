// Stand-in for the Yzx UCPaaS VoIP SDK: a result/reason of a call or connection (a() code, b() message).
package com.c;

public class a {
    private final int code;
    private final String message;

    public a(int code, String message) { this.code = code; this.message = message; }

    public int a() { return code; }

    public String b() { return message; }
}
