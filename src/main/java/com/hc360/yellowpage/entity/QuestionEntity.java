package com.hc360.yellowpage.entity;

import java.util.List;

public class QuestionEntity {
    private int code;
    private List<QuestionEntity.DataBean> data;
    private int page;
    private int totalPage;
    public int getCode() { return code; }
    public List<QuestionEntity.DataBean> getData() { return data; }
    public int getPage() { return page; }
    public int getTotalPage() { return totalPage; }

    public static class DataBean {
        private String audioUrl;
        private String corpname;
        private String createtime;
        private String headerimg;
        private int id;
        private String nickname;
        private int timeLength;
        private String title;
        private int userid;
        public String getAudioUrl() { return audioUrl; }
        public String getCorpname() { return corpname; }
        public String getCreatetime() { return createtime; }
        public String getHeaderimg() { return headerimg; }
        public int getId() { return id; }
        public String getNickname() { return nickname; }
        public int getTimeLength() { return timeLength; }
        public String getTitle() { return title; }
        public int getUserid() { return userid; }
    }
}
