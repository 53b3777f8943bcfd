package com.hc360.yellowpage.entity;

import java.io.Serializable;
import java.util.List;

public class MarketCourseEntity {
    private int code;
    private CourseBean course;
    public int getCode() { return code; }
    public CourseBean getCourse() { return course; }

    public static class CourseBean implements Serializable {
        private String coverUrl;
        private String description;
        private String evaluate;
        private int id;
        private String labelids;
        private String name;
        private String partnerSteps;
        private String steps;
        private List<UserListBean> userList;
        public String getCoverUrl() { return coverUrl; }
        public String getDescription() { return description; }
        public String getEvaluate() { return evaluate; }
        public int getId() { return id; }
        public String getLabelids() { return labelids; }
        public String getName() { return name; }
        public String getPartnerSteps() { return partnerSteps; }
        public String getSteps() { return steps; }
        public List<UserListBean> getUserList() { return userList; }

        public static class UserListBean implements Serializable {
            private int accountid;
            private String headerimg;
            public int getAccountid() { return accountid; }
            public String getHeaderimg() { return headerimg; }
        }
    }
}
