package com.hc360.yellowpage.entity;

public class CommentsuceesEvent {
    private String tag;
    private int type;
    private int linkid;
    private int objectid;
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public void setLinkid(int linkid) { this.linkid = linkid; }
    public void setObjectid(int objectid) { this.objectid = objectid; }
}
