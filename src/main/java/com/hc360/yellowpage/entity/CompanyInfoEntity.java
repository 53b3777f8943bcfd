package com.hc360.yellowpage.entity;

import com.baidu.mobad.feeds.NativeResponse;
import java.io.Serializable;

public class CompanyInfoEntity implements Serializable {
    private transient NativeResponse response;
    private String searchResultfoAccessNum;
    private String searchResultfoAddress;
    private String searchResultfoAs;
    private String searchResultfoBespeakAmount;
    private String searchResultfoBm;
    private String searchResultfoCalledRate;
    private String searchResultfoCapital;
    private String searchResultfoCapitalUnit;
    private String searchResultfoCompany;
    private String searchResultfoDistance;
    private String searchResultfoId;
    private String searchResultfoMeasureUnit;
    private String searchResultfoProviderid;
    private String searchResultfoPublicYearTime;
    private String searchResultfoRforumclass;
    private String searchResultfoText;
    private String searchResultfoTitle;
    private String searchResultfoTp;
    private String searchResultfoUrl;
    private String searchResultfoUserName;
    private String searchResultfoZone;
    private String searchResultfohcbu;
    private String specialMarket;
    private String years;
    private int type;
    public NativeResponse getResponse() { return response; }
    public void setResponse(NativeResponse response) { this.response = response; }
    public String getSearchResultfoAccessNum() { return searchResultfoAccessNum; }
    public String getSearchResultfoAddress() { return searchResultfoAddress; }
    public void setSearchResultfoAddress(String searchResultfoAddress) { this.searchResultfoAddress = searchResultfoAddress; }
    public String getSearchResultfoAs() { return searchResultfoAs; }
    public void setSearchResultfoAs(String searchResultfoAs) { this.searchResultfoAs = searchResultfoAs; }
    public String getSearchResultfoBespeakAmount() { return searchResultfoBespeakAmount; }
    public String getSearchResultfoBm() { return searchResultfoBm; }
    public String getSearchResultfoCalledRate() { return searchResultfoCalledRate; }
    public String getSearchResultfoCapital() { return searchResultfoCapital; }
    public void setSearchResultfoCapital(String searchResultfoCapital) { this.searchResultfoCapital = searchResultfoCapital; }
    public String getSearchResultfoCapitalUnit() { return searchResultfoCapitalUnit; }
    public void setSearchResultfoCapitalUnit(String searchResultfoCapitalUnit) { this.searchResultfoCapitalUnit = searchResultfoCapitalUnit; }
    public String getSearchResultfoCompany() { return searchResultfoCompany; }
    public String getSearchResultfoDistance() { return searchResultfoDistance; }
    public String getSearchResultfoId() { return searchResultfoId; }
    public void setSearchResultfoId(String searchResultfoId) { this.searchResultfoId = searchResultfoId; }
    public String getSearchResultfoMeasureUnit() { return searchResultfoMeasureUnit; }
    public void setSearchResultfoMeasureUnit(String searchResultfoMeasureUnit) { this.searchResultfoMeasureUnit = searchResultfoMeasureUnit; }
    public String getSearchResultfoProviderid() { return searchResultfoProviderid; }
    public void setSearchResultfoProviderid(String searchResultfoProviderid) { this.searchResultfoProviderid = searchResultfoProviderid; }
    public String getSearchResultfoPublicYearTime() { return searchResultfoPublicYearTime; }
    public void setSearchResultfoPublicYearTime(String searchResultfoPublicYearTime) { this.searchResultfoPublicYearTime = searchResultfoPublicYearTime; }
    public String getSearchResultfoRforumclass() { return searchResultfoRforumclass; }
    public String getSearchResultfoText() { return searchResultfoText; }
    public void setSearchResultfoText(String searchResultfoText) { this.searchResultfoText = searchResultfoText; }
    public String getSearchResultfoTitle() { return searchResultfoTitle; }
    public void setSearchResultfoTitle(String searchResultfoTitle) { this.searchResultfoTitle = searchResultfoTitle; }
    public String getSearchResultfoTp() { return searchResultfoTp; }
    public void setSearchResultfoTp(String searchResultfoTp) { this.searchResultfoTp = searchResultfoTp; }
    public String getSearchResultfoUrl() { return searchResultfoUrl; }
    public String getSearchResultfoUserName() { return searchResultfoUserName; }
    public void setSearchResultfoUserName(String searchResultfoUserName) { this.searchResultfoUserName = searchResultfoUserName; }
    public String getSearchResultfoZone() { return searchResultfoZone; }
    public String getSearchResultfohcbu() { return searchResultfohcbu; }
    public void setSearchResultfohcbu(String searchResultfohcbu) { this.searchResultfohcbu = searchResultfohcbu; }
    public String getSpecialMarket() { return specialMarket; }
    public void setSpecialMarket(String specialMarket) { this.specialMarket = specialMarket; }
    public String getYears() { return years; }
    public void setYears(String years) { this.years = years; }
    public void setType(int type) { this.type = type; }
}
