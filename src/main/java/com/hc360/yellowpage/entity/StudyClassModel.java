package com.hc360.yellowpage.entity;

import java.util.List;

public class StudyClassModel {
    private List<MsgBodyEntity> msgBody;
    private int totalPage;
    public List<MsgBodyEntity> getMsgBody() { return msgBody; }
    public int getTotalPage() { return totalPage; }

    public static class MsgBodyEntity {
        private String area;
        private String className;
        private int classid;
        private String deadline;
        private String imgUrl;
        private String peopleCnt;
        private String starttime;
        public String getArea() { return area; }
        public String getClassName() { return className; }
        public int getClassid() { return classid; }
        public String getDeadline() { return deadline; }
        public String getImgUrl() { return imgUrl; }
        public String getPeopleCnt() { return peopleCnt; }
        public String getStarttime() { return starttime; }
    }
}
