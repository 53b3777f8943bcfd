package com.hc360.yellowpage.entity;

public class HttpResponseEntity {
    private int code;
    private String message;
    public int getCode() { return code; }
    public String getMessage() { return message; }
}
