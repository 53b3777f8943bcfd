package com.hc360.yellowpage.entity;

public class ContactMember {
    public String contact_name;
    public String contact_phone;
    public String sortKey;
    private int contact_id;
    public void setContact_id(int contact_id) { this.contact_id = contact_id; }
}
