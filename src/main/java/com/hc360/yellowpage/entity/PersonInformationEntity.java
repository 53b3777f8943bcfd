package com.hc360.yellowpage.entity;

import java.util.List;

public class PersonInformationEntity {
    private int code;
    private List<MsgBodyBean> msgBody;
    public int getCode() { return code; }
    public List<MsgBodyBean> getMsgBody() { return msgBody; }

    public static class MsgBodyBean {
        private String aposition;
        private String corpname;
        private String headerimg;
        private String nickname;
        private int userid;
        public String getAposition() { return aposition; }
        public String getCorpname() { return corpname; }
        public String getHeaderimg() { return headerimg; }
        public String getNickname() { return nickname; }
        public int getUserid() { return userid; }
    }
}
