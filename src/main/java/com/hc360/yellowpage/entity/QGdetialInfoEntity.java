package com.hc360.yellowpage.entity;

import java.util.List;

public class QGdetialInfoEntity {
    private String address;
    private List<searchResultInfo> searchResultInfo;
    private String userPhone;
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public List<searchResultInfo> getSearchResultInfo() { return searchResultInfo; }
    public String getUserPhone() { return userPhone; }
}
