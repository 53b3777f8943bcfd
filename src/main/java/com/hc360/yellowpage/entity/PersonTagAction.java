package com.hc360.yellowpage.entity;

public class PersonTagAction {
    private String action;
    private String alarmdate;
    private String cmid;
    private String createtime;
    private String name;
    private String cid;
    private String phone;
    private String state;
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public String getAlarmdate() { return alarmdate; }
    public void setAlarmdate(String alarmdate) { this.alarmdate = alarmdate; }
    public String getCmid() { return cmid; }
    public void setCmid(String cmid) { this.cmid = cmid; }
    public String getCreatetime() { return createtime; }
    public void setCreatetime(String createtime) { this.createtime = createtime; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setCid(String cid) { this.cid = cid; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setState(String state) { this.state = state; }
}
