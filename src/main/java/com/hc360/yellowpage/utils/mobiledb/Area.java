package com.hc360.yellowpage.utils.mobiledb;

/** A row of the location database's Area table: dialling code, province and city. */
public class Area {
    int id;
    String code;
    String provinces;
    String city;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getProvinces() {
        return provinces;
    }

    public String getCity() {
        return city;
    }
}
