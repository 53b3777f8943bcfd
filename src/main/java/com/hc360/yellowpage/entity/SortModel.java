package com.hc360.yellowpage.entity;

public class SortModel {
    private String name;
    private String sortLetters;
    public void setName(String name) { this.name = name; }
    public void setSortLetters(String sortLetters) { this.sortLetters = sortLetters; }
}
