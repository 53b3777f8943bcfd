package com.hc360.yellowpage.entity;

import java.io.Serializable;

public class ConnectMessageEntity implements Serializable {
    private String activity;
    private String clientId;
    private String courseid;
    private String msgType;
    private String name;
    private String objectid;
    private String partnerid;
    private String phone;
    private String photo;
    private String roomid;
    private String state;
    private String text;
    private String ticker;
    private String title;
    private String type;
    public String getActivity() { return activity; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public String getCourseid() { return courseid; }
    public void setCourseid(String courseid) { this.courseid = courseid; }
    public String getMsgType() { return msgType; }
    public void setMsgType(String msgType) { this.msgType = msgType; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getObjectid() { return objectid; }
    public String getPartnerid() { return partnerid; }
    public void setPartnerid(String partnerid) { this.partnerid = partnerid; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getPhoto() { return photo; }
    public void setPhoto(String photo) { this.photo = photo; }
    public String getRoomid() { return roomid; }
    public void setRoomid(String roomid) { this.roomid = roomid; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getTicker() { return ticker; }
    public void setTicker(String ticker) { this.ticker = ticker; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getType() { return type; }
}
