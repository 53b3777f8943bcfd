/*
 * Wraps one message string fixed at construction; getMsg returns it, and there is no setter.
 */
package com.hc360.yellowpage.entity;

/**
 * 功能：activty 之间的内部跳转
 */
public class FirstEvent {

    private String mMsg;

    public FirstEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
