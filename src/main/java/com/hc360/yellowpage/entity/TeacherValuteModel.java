package com.hc360.yellowpage.entity;

import java.util.List;

public class TeacherValuteModel {
    private List<DataEntity> data;
    public List<DataEntity> getData() { return data; }

    public static class DataEntity {
        private String chapterName;
        private String content;
        private String createtime;
        private String headerimg;
        private String nickname;
        public String getChapterName() { return chapterName; }
        public String getContent() { return content; }
        public String getCreatetime() { return createtime; }
        public String getHeaderimg() { return headerimg; }
        public String getNickname() { return nickname; }
    }
}
