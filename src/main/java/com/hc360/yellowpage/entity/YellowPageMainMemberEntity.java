package com.hc360.yellowpage.entity;

import java.io.Serializable;

public class YellowPageMainMemberEntity implements Serializable {
    private String name;
    private String position;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
}
