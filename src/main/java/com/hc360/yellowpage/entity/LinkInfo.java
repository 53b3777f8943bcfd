package com.hc360.yellowpage.entity;

public class LinkInfo {
    private String corpLinkman;
    private String corpLinkmanPhone;
    private long corpid;
    private String duty;
    private String mobilephone;
    private String updatetime;
    private String website;
    public String getCorpLinkman() { return corpLinkman; }
    public String getCorpLinkmanPhone() { return corpLinkmanPhone; }
    public long getCorpid() { return corpid; }
    public String getDuty() { return duty; }
    public String getMobilephone() { return mobilephone; }
    public String getUpdatetime() { return updatetime; }
    public String getWebsite() { return website; }
}
