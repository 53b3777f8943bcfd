package com.hc360.yellowpage.entity;

import java.util.List;

public class VideoCommentModel {
    private int code;
    private List<MsgBodyEntity> msgBody;
    private int totalPage;
    public int getCode() { return code; }
    public List<MsgBodyEntity> getMsgBody() { return msgBody; }
    public int getTotalPage() { return totalPage; }

    public static class MsgBodyEntity {
        private int id;
        private ReplyEntity reply;
        private UserEntity user;
        public int getId() { return id; }
        public ReplyEntity getReply() { return reply; }
        public UserEntity getUser() { return user; }

        public static class ReplyEntity {
            private String content;
            private int praiseCnt;
            public String getContent() { return content; }
            public int getPraiseCnt() { return praiseCnt; }
        }

        public static class UserEntity {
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
