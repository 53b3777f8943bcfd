package com.hc360.yellowpage.entity;

import java.util.List;

public class PersonTag {
    private List<PersonTagAction> action;
    private String alarmdate;
    private String cmid;
    private String corpid;
    private String name;
    private List<PersonTagContact> newcontact;
    private List<PersonTagRemark> newremark;
    private String selfdata1;
    private String selfdata2;
    private String tag;
    private String tagdate;
    private String tagphone;
    private String phone;
    public List<PersonTagAction> getAction() { return action; }
    public void setAction(List<PersonTagAction> action) { this.action = action; }
    public String getAlarmdate() { return alarmdate; }
    public String getCmid() { return cmid; }
    public void setCmid(String cmid) { this.cmid = cmid; }
    public String getCorpid() { return corpid; }
    public void setCorpid(String corpid) { this.corpid = corpid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<PersonTagContact> getNewcontact() { return newcontact; }
    public void setNewcontact(List<PersonTagContact> newcontact) { this.newcontact = newcontact; }
    public List<PersonTagRemark> getNewremark() { return newremark; }
    public void setNewremark(List<PersonTagRemark> newremark) { this.newremark = newremark; }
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
    public void setPhone(String phone) { this.phone = phone; }
}
