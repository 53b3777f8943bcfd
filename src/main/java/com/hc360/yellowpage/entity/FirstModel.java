package com.hc360.yellowpage.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class FirstModel {
    private String desc;
    private String name;
    private String url;
    private ArrayList<SecondMode> value;
    public String getDesc() { return desc; }
    public String getName() { return name; }
    public String getUrl() { return url; }
    public ArrayList<SecondMode> getValue() { return value; }

    public static class SecondMode implements Serializable {
        private String name;
        private ArrayList<FirstModel.ThreedMode> value;
        public String getName() { return name; }
        public ArrayList<FirstModel.ThreedMode> getValue() { return value; }
    }

    public static class ThreedMode implements Serializable {
        private String name;
        public String getName() { return name; }
    }
}
