package com.hc360.yellowpage.entity;

public class UserEneity {
    private MsgBodyEntity msgBody;
    public MsgBodyEntity getMsgBody() { return msgBody; }

    public static class MsgBodyEntity {
        private String phonenum;
        private int umengid;
        public String getPhonenum() { return phonenum; }
        public int getUmengid() { return umengid; }
    }
}
