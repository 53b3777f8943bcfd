package com.hc360.yellowpage.entity;

import java.util.List;

public class TeacherFansModel {
    private int code;
    private List<DataEntity> data;
    private long startDate;
    private int totalPage;
    public int getCode() { return code; }
    public List<DataEntity> getData() { return data; }
    public long getStartDate() { return startDate; }
    public int getTotalPage() { return totalPage; }

    public static class DataEntity {
        private List<FansEntity> fans;
        private String subtime;
        public List<FansEntity> getFans() { return fans; }
        public String getSubtime() { return subtime; }

        public static class FansEntity {
            private String headerimg;
            public String getHeaderimg() { return headerimg; }
        }
    }
}
