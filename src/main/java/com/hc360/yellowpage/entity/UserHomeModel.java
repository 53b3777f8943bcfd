package com.hc360.yellowpage.entity;

import java.util.List;

public class UserHomeModel {
    private int code;
    private List<MsgBodyEntity> msgBody;
    private UserInfo userInfo;
    public int getCode() { return code; }
    public List<MsgBodyEntity> getMsgBody() { return msgBody; }
    public UserInfo getUserInfo() { return userInfo; }

    public static class MsgBodyEntity {
        private String content;
        private String createtime;
        private String labelnames;
        private List<String> userPraises;
        public String getContent() { return content; }
        public String getCreatetime() { return createtime; }
        public String getLabelnames() { return labelnames; }
        public List<String> getUserPraises() { return userPraises; }
    }
}
