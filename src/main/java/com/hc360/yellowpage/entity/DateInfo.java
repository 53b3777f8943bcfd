package com.hc360.yellowpage.entity;

import org.joda.time.DateTime;

public class DateInfo {
    private String text;
    private transient DateTime time;
    private int year;
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public DateTime getTime() { return time; }
    public void setTime(DateTime time) { this.time = time; }
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
}
