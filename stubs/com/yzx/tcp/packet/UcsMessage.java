// Stand-in for the Yzx UCPaaS VoIP SDK: a message (none are sent by the app).
package com.yzx.tcp.packet;

public class UcsMessage {
}
