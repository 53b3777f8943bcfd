package com.hc360.yellowpage.usercenter.entity;

public class RechargeRecord {
}
