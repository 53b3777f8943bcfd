package com.hc360.yellowpage.usercenter.data;

/**
 * 用户中心登录信息
 */
public class UserSession {

    public static String phone;
    public static String uid;
    public static String secret;
    public static String score;
}
