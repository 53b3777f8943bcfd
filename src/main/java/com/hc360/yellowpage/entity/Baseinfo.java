package com.hc360.yellowpage.entity;

public class Baseinfo {
    private String address;
    private String businessLicenseCode;
    private String business_address;
    private String corpName;
    private long corpid;
    private String createTime;
    private String legalPerson;
    private String loginCapital;
    private String loginDate;
    private String main_area;
    private String main_products;
    private String updatetime;
    public String getAddress() { return address; }
    public String getBusinessLicenseCode() { return businessLicenseCode; }
    public String getBusiness_address() { return business_address; }
    public String getCorpName() { return corpName; }
    public long getCorpid() { return corpid; }
    public String getCreateTime() { return createTime; }
    public String getLegalPerson() { return legalPerson; }
    public String getLoginCapital() { return loginCapital; }
    public String getLoginDate() { return loginDate; }
    public String getMain_area() { return main_area; }
    public String getMain_products() { return main_products; }
    public void setMain_products(String main_products) { this.main_products = main_products; }
    public String getUpdatetime() { return updatetime; }
}
