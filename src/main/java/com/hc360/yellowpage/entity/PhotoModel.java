package com.hc360.yellowpage.entity;

import java.util.List;

public class PhotoModel {
    private int code;
    private List<DataEntity> data;
    private long startDate;
    private int totalPage;
    public int getCode() { return code; }
    public List<DataEntity> getData() { return data; }
    public long getStartDate() { return startDate; }
    public int getTotalPage() { return totalPage; }

    public static class DataEntity {
        private String createtime;
        private List<PhotoAlbumsEntity> photoAlbums;
        public String getCreatetime() { return createtime; }
        public List<PhotoAlbumsEntity> getPhotoAlbums() { return photoAlbums; }

        public static class PhotoAlbumsEntity {
            private int id;
            private String url;
            private String userid;
            public int getId() { return id; }
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
            public void setUserid(String userid) { this.userid = userid; }
        }
    }
}
