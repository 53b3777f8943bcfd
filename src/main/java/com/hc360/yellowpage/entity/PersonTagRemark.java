package com.hc360.yellowpage.entity;

public class PersonTagRemark {
    private String cmid;
    private String createtime;
    private String name;
    private String tagremark;
    private String cid;
    public String getCmid() { return cmid; }
    public void setCmid(String cmid) { this.cmid = cmid; }
    public String getCreatetime() { return createtime; }
    public void setCreatetime(String createtime) { this.createtime = createtime; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTagremark() { return tagremark; }
    public void setTagremark(String tagremark) { this.tagremark = tagremark; }
    public void setCid(String cid) { this.cid = cid; }
}
