package com.hc360.yellowpage.entity;

import java.util.List;

public class TeacherDetalMode {
    private List<CourseListEntity> courseList;
    private DataEntity data;
    public List<CourseListEntity> getCourseList() { return courseList; }
    public DataEntity getData() { return data; }

    public static class CourseListEntity {
        private String coverUrl;
        private String name;
        private List<DataEntity.UserEntity> todayStudyUserList;
        private int userStudyCnt;
        public String getCoverUrl() { return coverUrl; }
        public String getName() { return name; }
        public List<DataEntity.UserEntity> getTodayStudyUserList() { return todayStudyUserList; }
        public int getUserStudyCnt() { return userStudyCnt; }
    }

    public static class DataEntity {
        private String coursecnt;
        private String description;
        private String fans;
        private String imgUrl;
        private int issub;
        private UserEntity user;
        private String username;
        public String getCoursecnt() { return coursecnt; }
        public String getDescription() { return description; }
        public String getFans() { return fans; }
        public String getImgUrl() { return imgUrl; }
        public int getIssub() { return issub; }
        public void setIssub(int issub) { this.issub = issub; }
        public UserEntity getUser() { return user; }
        public String getUsername() { return username; }

        public static class UserEntity {
            private String aposition;
            private String area;
            private String corpname;
            public String getAposition() { return aposition; }
            public String getArea() { return area; }
            public String getCorpname() { return corpname; }
        }
    }
}
