package com.hc360.yellowpage.entity;

import java.util.List;

public class CourseListEntity {
    private int code;
    private List<DataBean> data;
    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String coverUrl;
        private String createtime;
        private String description;
        private int id;
        private String labelNames;
        private String name;
        public String getCoverUrl() { return coverUrl; }
        public String getCreatetime() { return createtime; }
        public String getDescription() { return description; }
        public int getId() { return id; }
        public String getLabelNames() { return labelNames; }
        public String getName() { return name; }
    }
}
