// Stand-in for the Yzx UCPaaS VoIP SDK: a user's online state.
package com.yzx.tcp.packet;

public class UcsStatus {
    private final String uid;
    private final boolean online;

    public UcsStatus(String uid, boolean online) { this.uid = uid; this.online = online; }

    public String getUid() { return uid; }

    public boolean isOnline() { return online; }
}
