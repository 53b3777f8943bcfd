package com.hc360.yellowpage.entity;

public class TeacherMessageEntity {
    private int code;
    private TeacherMessageEntity.DataBean data;
    public int getCode() { return code; }
    public TeacherMessageEntity.DataBean getData() { return data; }

    public static class DataBean {
        private int comments;
        private int fans;
        private String headerimg;
        private String imgUrl;
        private boolean isAuth;
        public int getComments() { return comments; }
        public int getFans() { return fans; }
        public String getHeaderimg() { return headerimg; }
        public String getImgUrl() { return imgUrl; }
        public boolean isIsAuth() { return isAuth; }
    }
}
