package com.hc360.yellowpage.entity;

import java.io.Serializable;

public class YellowPageChangeEntity implements Serializable {
    private String after;
    private String before;
    private String time;
    private String title;
    public String getAfter() { return after; }
    public void setAfter(String after) { this.after = after; }
    public String getBefore() { return before; }
    public void setBefore(String before) { this.before = before; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
