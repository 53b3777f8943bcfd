package com.hc360.yellowpage.entity;

import java.util.List;

public class MarketingSoundListEntity {
    private int code;
    private List<MarketingSoundEntity.MsgBodyBean> msgBody;
    private int page;
    private int totalPage;
    public int getCode() { return code; }
    public List<MarketingSoundEntity.MsgBodyBean> getMsgBody() { return msgBody; }
    public int getPage() { return page; }
    public int getTotalPage() { return totalPage; }
}
