package com.hc360.yellowpage.entity;

public class ResultEntity {
    private String balance;
    public String getBalance() { return balance; }
}
