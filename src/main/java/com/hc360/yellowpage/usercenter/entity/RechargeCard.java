package com.hc360.yellowpage.usercenter.entity;

import java.io.Serializable;

public class RechargeCard implements Serializable {
    private String description;
    private int id;
    private String name;
    public String getDescription() { return description; }
    public int getId() { return id; }
    public String getName() { return name; }
}
