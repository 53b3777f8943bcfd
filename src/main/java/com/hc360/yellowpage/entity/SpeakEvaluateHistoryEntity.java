package com.hc360.yellowpage.entity;

import java.util.List;

public class SpeakEvaluateHistoryEntity {
    private int code;
    private List<SpeakEvaluateHistoryEntity.DataBean> data;
    private int page;
    private int totalPage;
    public int getCode() { return code; }
    public List<SpeakEvaluateHistoryEntity.DataBean> getData() { return data; }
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
        private String labelnames;
        private int praiseCnt;
        private int timeLength;
        private List<SpeakEvaluateHistoryEntity.DataBean.UserNreplysBean> userNreplys;
        private List<UserNreplysBean> userPraises;
        private String username;
        public String getAudioUrl() { return audioUrl; }
        public String getContent() { return content; }
        public String getCorpname() { return corpname; }
        public String getCreatetime() { return createtime; }
        public String getHeaderimg() { return headerimg; }
        public int getId() { return id; }
        public int getIsPraise() { return isPraise; }
        public void setIsPraise(int isPraise) { this.isPraise = isPraise; }
        public String getLabelnames() { return labelnames; }
        public int getPraiseCnt() { return praiseCnt; }
        public void setPraiseCnt(int praiseCnt) { this.praiseCnt = praiseCnt; }
        public int getTimeLength() { return timeLength; }
        public List<SpeakEvaluateHistoryEntity.DataBean.UserNreplysBean> getUserNreplys() { return userNreplys; }
        public List<UserNreplysBean> getUserPraises() { return userPraises; }
        public String getUsername() { return username; }

        public static class UserNreplysBean {
            private String content;
            private String linkname;
            private String nickname;
            public String getContent() { return content; }
            public String getLinkname() { return linkname; }
            public String getNickname() { return nickname; }
        }
    }
}
