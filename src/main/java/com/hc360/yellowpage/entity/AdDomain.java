package com.hc360.yellowpage.entity;

public class AdDomain {
    private String imgUrl;
    public String getImgUrl() { return imgUrl; }
}
