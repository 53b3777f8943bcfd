// Stand-in for the Yuntongxun IM SDK: a user's online state (only this device's own user is online).
package com.yuntongxun.ecsdk;

public class ECUserState {
    private final String userId;
    private final boolean online;

    public ECUserState(String userId, boolean online) { this.userId = userId; this.online = online; }

    @Override
    public String toString() { return userId + (online ? ":online" : ":offline"); }
}
