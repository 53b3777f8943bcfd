// Stand-in for the Yzx UCPaaS VoIP SDK: connection callbacks.
package com.yzx.listenerInterface;

public interface ConnectionListener {
    void onConnectionFailed(com.c.a reason);
    void onConnectionSuccessful();
}
