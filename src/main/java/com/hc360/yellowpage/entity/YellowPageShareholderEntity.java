package com.hc360.yellowpage.entity;

import java.io.Serializable;

public class YellowPageShareholderEntity implements Serializable {
    private String money;
    private String time;
    private String user;
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getUser() { return user; }
    public void setUser(String user) { this.user = user; }
}
