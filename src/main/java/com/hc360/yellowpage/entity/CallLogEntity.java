package com.hc360.yellowpage.entity;

public class CallLogEntity {
    public long Last_Contact_Call_ID;
    public int Last_Contact_Call_Type;
    public int Last_Contact_Duration;
    public String Last_Contact_Number;
    public int Last_Contact_Phone_Type;
    public long Last_Time_Contacted;
    public int Times_Contacted;
    public String calltype;
    public int checktype;
    public long corpid;
    public String enterpriseName;
    public int enterpriseType;
    public boolean isEnterpriseUser;
    public boolean isMyContact;
    public String main_area;
    public String main_products;
    public String operationYears;
    private int id;
    private String name;
    private String number;
    private String phoneNumber;
    private String date;
    private int duration;
    private int phone_Type;
    private int type;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setDate(String date) { this.date = date; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setPhone_Type(int phone_Type) { this.phone_Type = phone_Type; }
    public void setType(int type) { this.type = type; }
}
