package com.hc360.yellowpage.entity;

public class searchResultInfo {
    private String searchResultfoBespeakAmount;
    private String searchResultfoCompany;
    private String searchResultfoEndTime;
    private String searchResultfoId;
    private String searchResultfoImageBig;
    private String searchResultfoPublicTime;
    private String searchResultfoText;
    private String searchResultfoTitle;
    private String searchResultfoZone;
    public String getSearchResultfoBespeakAmount() { return searchResultfoBespeakAmount; }
    public String getSearchResultfoCompany() { return searchResultfoCompany; }
    public void setSearchResultfoCompany(String searchResultfoCompany) { this.searchResultfoCompany = searchResultfoCompany; }
    public String getSearchResultfoEndTime() { return searchResultfoEndTime; }
    public String getSearchResultfoId() { return searchResultfoId; }
    public String getSearchResultfoImageBig() { return searchResultfoImageBig; }
    public String getSearchResultfoPublicTime() { return searchResultfoPublicTime; }
    public String getSearchResultfoText() { return searchResultfoText; }
    public String getSearchResultfoTitle() { return searchResultfoTitle; }
    public String getSearchResultfoZone() { return searchResultfoZone; }
}
