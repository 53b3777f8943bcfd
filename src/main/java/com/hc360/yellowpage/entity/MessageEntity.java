package com.hc360.yellowpage.entity;

import java.io.Serializable;
import java.util.List;

public class MessageEntity {
    private List<MsgBodyBean> msgBody;
    private int page;
    private int totalPage;
    public List<MsgBodyBean> getMsgBody() { return msgBody; }
    public int getPage() { return page; }
    public int getTotalPage() { return totalPage; }

    public static class MsgBodyBean implements Serializable {
        private String content;
        private String createtime;
        private Long fromUserid;
        private int msgid;
        private int objectid;
        private int type;
        private UserBean user;
        private Long toUserid;
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getCreatetime() { return createtime; }
        public void setCreatetime(String createtime) { this.createtime = createtime; }
        public Long getFromUserid() { return fromUserid; }
        public void setFromUserid(Long fromUserid) { this.fromUserid = fromUserid; }
        public int getMsgid() { return msgid; }
        public int getObjectid() { return objectid; }
        public int getType() { return type; }
        public UserBean getUser() { return user; }
        public void setToUserid(Long toUserid) { this.toUserid = toUserid; }

        public static class UserBean implements Serializable {
            private int accountid;
            private String corpname;
            private String headerimg;
            private String nickname;
            public int getAccountid() { return accountid; }
            public String getCorpname() { return corpname; }
            public String getHeaderimg() { return headerimg; }
            public String getNickname() { return nickname; }
        }
    }
}
