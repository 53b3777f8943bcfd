package com.hc360.yellowpage.usercenter.entity;

/** A paid phone-bill order of the user's recharge records. */
public class RechargeRecord {
    private String createtime;
    private String orderid;
    private String price;
    private String prodname;
    public String getCreatetime() { return createtime; }
    public String getOrderid() { return orderid; }
    public String getPrice() { return price; }
    public String getProdname() { return prodname; }
}
