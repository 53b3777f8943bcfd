package com.hc360.yellowpage.entity;

import java.io.Serializable;

public class MyPhoneNum implements Serializable {
    private String name;
    private String phone;
    private String cmid;
    private String createtime;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setCmid(String cmid) { this.cmid = cmid; }
    public void setCreatetime(String createtime) { this.createtime = createtime; }
}
