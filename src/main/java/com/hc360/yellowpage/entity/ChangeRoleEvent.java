package com.hc360.yellowpage.entity;

public class ChangeRoleEvent {
    private String msg;
    public String getMsg() { return msg; }
    public ChangeRoleEvent(String msg) { this.msg = msg; }
}
