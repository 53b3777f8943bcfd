package com.hc360.yellowpage.entity;

import java.util.List;

public class QGInfoEntity {
    private List<searchResultInfo> searchResultInfo;
    private String searchResultfoAllNum;
    public List<searchResultInfo> getSearchResultInfo() { return searchResultInfo; }
    public String getSearchResultfoAllNum() { return searchResultfoAllNum; }
}
