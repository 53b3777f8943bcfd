package com.hc360.yellowpage.usercenter.entity;

public class RaffleItem {
    private String displayName;
    private String scores;
    public String getDisplayName() { return displayName; }
    public String getScores() { return scores; }
}
