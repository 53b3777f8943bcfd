package com.hc360.yellowpage.entity;

public class PersonTagContact {
    private String createtime;
    private String name;
    private String phone;
    private int cid;
    private String cmid;
    public String getCreatetime() { return createtime; }
    public void setCreatetime(String createtime) { this.createtime = createtime; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setCid(int cid) { this.cid = cid; }
    public void setCmid(String cmid) { this.cmid = cmid; }
}
