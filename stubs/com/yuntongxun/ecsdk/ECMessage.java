// Stand-in for the Yuntongxun IM SDK: a chat message.
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECTextMessageBody;

public class ECMessage {
    public enum Type { TXT }
    public enum Direction { SEND, RECEIVE }

    private final Type type;
    String from, to, sessionId, userData;
    long msgTime;
    Direction direction;
    ECTextMessageBody body;

    private ECMessage(Type t) { type = t; }

    public static ECMessage createECMessage(Type t) { return new ECMessage(t); }

    public Type getType() { return type; }
    public void setForm(String s) { from = s; }
    public void setTo(String s) { to = s; }
    public void setSessionId(String s) { sessionId = s; }
    public void setMsgTime(long t) { msgTime = t; }
    public void setDirection(Direction d) { direction = d; }
    public void setBody(ECTextMessageBody b) { body = b; }
    public ECTextMessageBody getBody() { return body; }
    public void setUserData(String s) { userData = s; }

    ECMessage receivedCopy() {
        ECMessage m = new ECMessage(type);
        m.from = from; m.to = to; m.sessionId = from; m.userData = userData; m.msgTime = msgTime; m.body = body;
        m.direction = Direction.RECEIVE;
        return m;
    }
}
