package com.hc360.yellowpage.entity;

public class WeatherEntity {
    private String temp1;
    private String weather;
    public String getTemp1() { return temp1; }
    public String getWeather() { return weather; }
}
