package com.hc360.yellowpage.entity;

import java.util.List;

public class SoundEvaluateEntity {
    private int code;
    private List<SoundEvaluateEntity.DataBean> data;
    private int page;
    private int totalPage;
    public int getCode() { return code; }
    public List<SoundEvaluateEntity.DataBean> getData() { return data; }
    public int getPage() { return page; }
    public int getTotalPage() { return totalPage; }

    public static class DataBean {
        private String content;
        private String corpname;
        private String createtime;
        private String headerimg;
        private int id;
        private int isShowName;
        private String nickname;
        private int timeLength;
        private int userid;
        public String getContent() { return content; }
        public String getCorpname() { return corpname; }
        public String getCreatetime() { return createtime; }
        public String getHeaderimg() { return headerimg; }
        public int getId() { return id; }
        public int getIsShowName() { return isShowName; }
        public String getNickname() { return nickname; }
        public int getTimeLength() { return timeLength; }
        public int getUserid() { return userid; }
    }
}
