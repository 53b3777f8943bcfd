package com.hc360.yellowpage.entity;

import java.io.Serializable;
import java.util.List;

public class UserInfo {
    private int accountid;
    private List<UserInfo.ADEntity> adList;
    private String address;
    private String aposition;
    private String corpname;
    private String headerimg;
    private String labelids;
    private String level;
    private String mainind;
    private String nickname;
    private String phone;
    private UserInfo userInfo;
    private int userType;
    private String username;
    public int getAccountid() { return accountid; }
    public List<UserInfo.ADEntity> getAdList() { return adList; }
    public String getAddress() { return address; }
    public String getAposition() { return aposition; }
    public String getCorpname() { return corpname; }
    public String getHeaderimg() { return headerimg; }
    public String getLabelids() { return labelids; }
    public String getLevel() { return level; }
    public String getMainind() { return mainind; }
    public String getNickname() { return nickname; }
    public String getPhone() { return phone; }
    public UserInfo getUserInfo() { return userInfo; }
    public int getUserType() { return userType; }
    public String getUsername() { return username; }

    public static class ADEntity {
        private String goUrl;
        private String imgUrl;
        public String getGoUrl() { return goUrl; }
        public String getImgUrl() { return imgUrl; }
    }

    public static class MsgBodyEntity implements Serializable {
        private String name;
        public void setName(String name) { this.name = name; }
    }
}
