package com.hc360.yellowpage.entity;

// 消息数列表中的一类消息: 类型, 最新一条的标题与页面地址
public class NewsEneity {
    private String type;
    private String msgTitle;
    private String msgUrl;
    public String getType() { return type; }
    public String getMsgTitle() { return msgTitle; }
    public String getMsgUrl() { return msgUrl; }
}
