package com.hc360.yellowpage.utils.mobiledb;

/** A row of the Number table: digits four to seven of a mobile number, its operator and area. */
public class Number {
    int id;
    String n4_7;
    int operatorsId;
    int areaId;

    public int getId() {
        return id;
    }

    public String getN4_7() {
        return n4_7;
    }

    public int getOperatorsId() {
        return operatorsId;
    }

    public int getAreaId() {
        return areaId;
    }
}
