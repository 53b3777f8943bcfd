package com.hc360.yellowpage.entity;

public class VideoInfo {
    private String downloadPerSize;
    private String lastTime;
    private String name;
    private String url;
    public void setDownloadPerSize(String downloadPerSize) { this.downloadPerSize = downloadPerSize; }
    public void setLastTime(String lastTime) { this.lastTime = lastTime; }
    public void setName(String name) { this.name = name; }
    public void setUrl(String url) { this.url = url; }
}
