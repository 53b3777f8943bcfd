package com.hc360.yellowpage.entity;

import java.util.List;

public class ChoiceCityEnity {
    private List<citylistEnity> citylist;
    public List<citylistEnity> getCitylist() { return citylist; }

    public static class citylistEnity {
    }
}
