package com.hc360.yellowpage.ormlite;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_CustomerManage")
public class CustomerManage {
    @DatabaseField(id = true, columnName = "cmid")
    private String cmid;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "phone")
    private String phone;
    @DatabaseField(columnName = "tagphone")
    private String tagphone;
    @DatabaseField(columnName = "tag")
    private String tag;
    @DatabaseField(columnName = "tagdate")
    private String tagdate;
    @DatabaseField(columnName = "alarm")
    private String alarm;
    @DatabaseField(columnName = "alarmdate")
    private String alarmdate;
    @DatabaseField(columnName = "corpid")
    private String corpid;
    @DatabaseField(columnName = "callTime")
    private String callTime;
    @DatabaseField(columnName = "selfdata1")
    private String selfdata1;
    @DatabaseField(columnName = "selfdata2")
    private String selfdata2;
    @DatabaseField(columnName = "issucess")
    private boolean issucess;

    public String getAlarm() { return alarm; }
    public void setAlarm(String alarm) { this.alarm = alarm; }
    public String getCallTime() { return callTime; }
    public void setCallTime(String callTime) { this.callTime = callTime; }
    public String getCmid() { return cmid; }
    public void setCmid(String cmid) { this.cmid = cmid; }
    public String getCorpid() { return corpid; }
    public void setCorpid(String corpid) { this.corpid = corpid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSelfdata1() { return selfdata1; }
    public void setSelfdata1(String selfdata1) { this.selfdata1 = selfdata1; }
    public String getSelfdata2() { return selfdata2; }
    public void setSelfdata2(String selfdata2) { this.selfdata2 = selfdata2; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getTagdate() { return tagdate; }
    public void setTagdate(String tagdate) { this.tagdate = tagdate; }
    public String getTagphone() { return tagphone; }
    public void setTagphone(String tagphone) { this.tagphone = tagphone; }
    public void setAlarmdate(String alarmdate) { this.alarmdate = alarmdate; }
    public void setPhone(String phone) { this.phone = phone; }
}
