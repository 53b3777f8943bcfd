package com.hc360.yellowpage.entity;

import java.io.Serializable;

public class AddressEntity implements Serializable {
    private String address;
    private String type;
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
