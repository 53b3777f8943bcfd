package com.hc360.yellowpage.utils.mobiledb;

/** A row of the Operators table: the first three digits of a mobile number and the operator. */
public class Operators {
    int id;
    String n1_3;
    String name;

    public int getId() {
        return id;
    }

    public String getN1_3() {
        return n1_3;
    }

    public String getName() {
        return name;
    }
}
