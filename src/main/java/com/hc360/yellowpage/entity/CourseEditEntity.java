package com.hc360.yellowpage.entity;

public class CourseEditEntity {
    private int code;
    private CourseEditEntity.DataBean data;
    public int getCode() { return code; }
    public CourseEditEntity.DataBean getData() { return data; }

    public static class DataBean {
        private String coverUrl;
        private String description;
        private String gradeId;
        private String gradeName;
        private String labelNames;
        private String labelids;
        private String name;
        public String getCoverUrl() { return coverUrl; }
        public String getDescription() { return description; }
        public String getGradeId() { return gradeId; }
        public String getGradeName() { return gradeName; }
        public String getLabelNames() { return labelNames; }
        public String getLabelids() { return labelids; }
        public String getName() { return name; }
    }
}
