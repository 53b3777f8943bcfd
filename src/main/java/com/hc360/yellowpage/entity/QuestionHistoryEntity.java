package com.hc360.yellowpage.entity;

import java.util.List;

public class QuestionHistoryEntity {
    private int code;
    private List<QuestionHistoryEntity.DataBean> data;
    private int page;
    private int totalPage;
    public int getCode() { return code; }
    public List<QuestionHistoryEntity.DataBean> getData() { return data; }
    public int getPage() { return page; }
    public int getTotalPage() { return totalPage; }

    public static class DataBean {
        private String content;
        private List<UserNreplysBean> userNreplys;
        public String getContent() { return content; }
        public List<UserNreplysBean> getUserNreplys() { return userNreplys; }

        public static class UserNreplysBean {
            private String content;
            private String linkname;
            private String username;
            public String getContent() { return content; }
            public String getLinkname() { return linkname; }
            public String getUsername() { return username; }
        }
    }
}
