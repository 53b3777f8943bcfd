package com.hc360.yellowpage.entity;

import java.io.Serializable;

public class MarketPersonEntity implements Serializable {
    private String clientNumber;
    private int code;
    private int courseid;
    private String imgUrl;
    private String nickname;
    private int partnerId;
    private String partnerPhone;
    private int role;
    private int roomid;
    private int state;
    private int userid;
    public String getClientNumber() { return clientNumber; }
    public void setClientNumber(String clientNumber) { this.clientNumber = clientNumber; }
    public int getCode() { return code; }
    public int getCourseid() { return courseid; }
    public String getImgUrl() { return imgUrl; }
    public String getNickname() { return nickname; }
    public int getPartnerId() { return partnerId; }
    public String getPartnerPhone() { return partnerPhone; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public int getRoomid() { return roomid; }
    public void setRoomid(int roomid) { this.roomid = roomid; }
    public int getState() { return state; }
    public int getUserid() { return userid; }
}
