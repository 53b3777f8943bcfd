package com.hc360.yellowpage.entity;

import java.io.Serializable;

public class NumberEntity implements Serializable {
    private int flag;
    private String number;
    private String type;
    public int getFlag() { return flag; }
    public void setFlag(int flag) { this.flag = flag; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
