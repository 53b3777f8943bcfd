package com.hc360.yellowpage.entity;

import java.util.List;

public class ChoiceCityEnity {
    private List<citylistEnity> citylist;
    public List<citylistEnity> getCitylist() { return citylist; }

    public static class citylistEnity {
        private String name;
        private String provname;
        private String shortspell;
        public String getName() { return name; }
        public String getProvname() { return provname; }
        public String getShortspell() { return shortspell; }
        public void setShortspell(String shortspell) { this.shortspell = shortspell; }
    }
}
