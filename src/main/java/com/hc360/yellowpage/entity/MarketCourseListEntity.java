package com.hc360.yellowpage.entity;

import java.util.List;

public class MarketCourseListEntity {
    private int code;
    private List<MarketCourseEntity.CourseBean> msgBody;
    private int page;
    private int totalPage;
    public int getCode() { return code; }
    public List<MarketCourseEntity.CourseBean> getMsgBody() { return msgBody; }
    public int getPage() { return page; }
    public int getTotalPage() { return totalPage; }
}
