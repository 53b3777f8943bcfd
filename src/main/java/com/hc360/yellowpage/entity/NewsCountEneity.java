package com.hc360.yellowpage.entity;

public class NewsCountEneity {
    private int count;
    private int notSee;
    private String type;
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getNotSee() { return notSee; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
