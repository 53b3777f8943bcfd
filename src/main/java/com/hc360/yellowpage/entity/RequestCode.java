package com.hc360.yellowpage.entity;

public class RequestCode {
    private String accountid;
    private String clientNumber;
    private String clientPwd;
    private int code;
    private String message;
    private String secret;
    private UserInfo userInfo;
    public String getAccountid() { return accountid; }
    public String getClientNumber() { return clientNumber; }
    public String getClientPwd() { return clientPwd; }
    public int getCode() { return code; }
    public String getMessage() { return message; }
    public String getSecret() { return secret; }
    public UserInfo getUserInfo() { return userInfo; }
}
