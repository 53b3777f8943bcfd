/*
 * Carries one connection message whose kind is set by the constructor used: the three-argument
 * form makes a "noticeRoomState" message, the int-and-String form a "noticeUserState" message, and
 * the int-only and int-and-int forms a "noSend" message. Each of those four fills userid from
 * AppInfo.osVersion. The String-only form sets just the type and leaves every other field at its
 * Java default. Nickname and userPhoto are never set by a constructor, only through their setters.
 */
package com.hc360.yellowpage.entity;

import com.hc360.yellowpage.utils.AppInfo;

import java.io.Serializable;

public class ConnectRecive implements Serializable{
    private String type;//通信类型
    private int state;//状态
    private String userid;//用户ID
    private int courseid;//课程id
    private String partnerid;//伙伴的id
    private int roomid;//房间号
    private String nickname;//昵称
    private String userPhoto;//用户头像

    /**
     * Room-state messages take no course id, so courseid stays 0 here.
     */
    public ConnectRecive(int roomid, int state, String partnerid) {
        this.type = "noticeRoomState";
        this.roomid = roomid;
        this.state = state;
        this.userid = AppInfo.osVersion;
        this.partnerid = partnerid;
    }

    public ConnectRecive(int state,String partnerid) {
        this.type = "noticeUserState";
        this.state = state;
        this.userid = AppInfo.osVersion;
        this.partnerid = partnerid;
    }
    public ConnectRecive(int state,int courseid) {
        this.type = "noSend";
        this.state = state;
        this.userid = AppInfo.osVersion;
        this.courseid = courseid;
    }
    /**
     * With no course given, courseid is set to -1 rather than left at 0. For example, new
     * ConnectRecive(1) gives type "noSend", state 1 and courseid -1.
     */
    public ConnectRecive(int state) {
        this.type = "noSend";
        this.state = state;
        this.userid = AppInfo.osVersion;
        this.courseid = -1;
    }
    /**
     * Only type is set here: userid stays null and state stays 0 until their setters run.
     */
    public ConnectRecive(String type) {
        this.type = type;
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }
}
