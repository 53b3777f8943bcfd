package com.hc360.yellowpage.entity;

import java.util.List;

public class LablesModel {
    private List<CourseListEntity> courseList;
    public List<CourseListEntity> getCourseList() { return courseList; }

    public static class CourseListEntity {
        private String coverUrl;
        private int id;
        private String labelNames;
        private String name;
        private String teacherName;
        private int userFinishCnt;
        public String getCoverUrl() { return coverUrl; }
        public int getId() { return id; }
        public String getLabelNames() { return labelNames; }
        public String getName() { return name; }
        public String getTeacherName() { return teacherName; }
        public int getUserFinishCnt() { return userFinishCnt; }
    }
}
