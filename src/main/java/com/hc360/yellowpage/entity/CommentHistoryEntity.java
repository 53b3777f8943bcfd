package com.hc360.yellowpage.entity;

import java.util.List;

public class CommentHistoryEntity {
    private int code;
    private List<CommentHistoryEntity.DataBean> data;
    private List<CommentHistoryEntity.DataBean> msgBody;
    private int page;
    private int totalPage;
    public int getCode() { return code; }
    public List<CommentHistoryEntity.DataBean> getData() { return data; }
    public List<CommentHistoryEntity.DataBean> getMsgBody() { return msgBody; }
    public int getPage() { return page; }
    public int getTotalPage() { return totalPage; }

    public static class DataBean {
        private String audioUrl;
        private String content;
        private String corpname;
        private String createtime;
        private String headerimg;
        private int id;
        private int isPraise;
        private int isShowName;
        private String labelnames;
        private String nickname;
        private int praiseCnt;
        private int timeLength;
        private String title;
        private CommentHistoryEntity.DataBean.UserBean user;
        private List<UserNreplysBean> userNreplys;
        private List<UserPraisesBean> userPraises;
        private int userid;
        private String username;
        public String getAudioUrl() { return audioUrl; }
        public String getContent() { return content; }
        public String getCorpname() { return corpname; }
        public String getCreatetime() { return createtime; }
        public String getHeaderimg() { return headerimg; }
        public int getId() { return id; }
        public int getIsPraise() { return isPraise; }
        public int getIsShowName() { return isShowName; }
        public String getLabelnames() { return labelnames; }
        public String getNickname() { return nickname; }
        public int getPraiseCnt() { return praiseCnt; }
        public void setPraiseCnt(int praiseCnt) { this.praiseCnt = praiseCnt; }
        public int getTimeLength() { return timeLength; }
        public String getTitle() { return title; }
        public CommentHistoryEntity.DataBean.UserBean getUser() { return user; }
        public List<UserNreplysBean> getUserNreplys() { return userNreplys; }
        public List<UserPraisesBean> getUserPraises() { return userPraises; }
        public int getUserid() { return userid; }
        public String getUsername() { return username; }

        public static class UserBean {
            private int accountid;
            private String corpname;
            private String headerimg;
            private String nickname;
            public int getAccountid() { return accountid; }
            public String getCorpname() { return corpname; }
            public String getHeaderimg() { return headerimg; }
            public String getNickname() { return nickname; }
        }

        public static class UserNreplysBean {
            private String audioUrl;
            private String content;
            private int linkid;
            private String linkname;
            private String nickname;
            private int praiseCnt;
            private int replyid;
            private int timeLength;
            public String getAudioUrl() { return audioUrl; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public int getLinkid() { return linkid; }
            public String getLinkname() { return linkname; }
            public String getNickname() { return nickname; }
            public void setNickname(String nickname) { this.nickname = nickname; }
            public int getPraiseCnt() { return praiseCnt; }
            public int getReplyid() { return replyid; }
            public int getTimeLength() { return timeLength; }
        }

        public static class UserPraisesBean {
            private String nickname;
            public String getNickname() { return nickname; }
            public void setNickname(String nickname) { this.nickname = nickname; }
        }
    }
}
