package com.hc360.yellowpage.entity;

import java.util.List;

public class ChapterListModel {
    private String coverUrl;
    private String finishUserCnt;
    private int id;
    private String name;
    private int type;
    private List<UserlistEntity> userlist;
    public String getCoverUrl() { return coverUrl; }
    public String getFinishUserCnt() { return finishUserCnt; }
    public int getId() { return id; }
    public String getName() { return name; }
    public int getType() { return type; }
    public List<UserlistEntity> getUserlist() { return userlist; }

    public static class UserlistEntity {
        private int accountid;
        private String headerimg;
        private String phonenum;
        public int getAccountid() { return accountid; }
        public String getHeaderimg() { return headerimg; }
        public String getPhonenum() { return phonenum; }
    }
}
