/*
 * Builds outgoing connection messages with the same type strings and the same userid source as
 * ConnectRecive. It differs in two ways: its room-state constructor also stores a course id, and a
 * no-argument constructor leaves every field at its default for the setters to fill. Nickname and
 * userPhoto are set only through setters.
 */
package com.hc360.yellowpage.entity;

import com.hc360.yellowpage.utils.AppInfo;

public class ConnectSend {
    private String type;
    private int state;
    private String userid;
    private int courseid;
    private String partnerid;
    private int roomid;
    private String nickname;//昵称
    private String userPhoto;//用户头像

    /**
     * Every field starts null or 0, so getType returns null until setType is called.
     */
    public ConnectSend() {
    }

    /**
     * Unlike the received form, a room-state message here also carries courseid, so both roomid
     * and courseid are filled.
     */
    public ConnectSend(int roomid, int state, String partnerid,int courseid) {
        this.type = "noticeRoomState";
        this.roomid = roomid;
        this.state = state;
        this.userid = AppInfo.osVersion;
        this.partnerid = partnerid;
        this.courseid = courseid;
    }

    public ConnectSend(int state,String partnerid) {
        this.type = "noticeUserState";
        this.state = state;
        this.userid = AppInfo.osVersion;
        this.partnerid = partnerid;
    }
    public ConnectSend(int state,int courseid) {
        this.type = "noSend";
        this.state = state;
        this.userid = AppInfo.osVersion;
        this.courseid = courseid;
    }

    /**
     * courseid becomes -1, not 0. For example, new ConnectSend(2) yields type "noSend", state 2
     * and courseid -1.
     */
    public ConnectSend(int state) {
        this.type = "noSend";
        this.state = state;
        this.userid = AppInfo.osVersion;
        courseid = -1;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setCourseid(int courseid) {
        this.courseid = courseid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public String getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public String getUserid() {
        return userid;
    }

    public int getCourseid() {
        return courseid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public int getRoomid() {
        return roomid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
