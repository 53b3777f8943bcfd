/*
 * Describes one recording file for listing and selection: name, path, play time as a number and as
 * display text, size, and a selected flag. Nothing derives showTime from playTime, so setPlayTime
 * leaves showTime unchanged and callers must update both.
 */
package com.hc360.yellowpage.entity;

import java.io.Serializable;

/**
 * 功能：录音文件 实体类
 */

public class SoundFileEntity implements Serializable {
    //文件名称
    private String fileName;
    //文件路径
    private String filePath;
    //播放时长
    private int playTime;
    //化为时间单位的播放时长
    private String showTime;
    //大小
    private int size;
    //是否被选择
    private boolean hasSelect = false;

    public SoundFileEntity() {
    }

    /**
     * Fills four fields only; size stays 0 and hasSelect stays false, as the no-argument
     * constructor also leaves them.
     */
    public SoundFileEntity(String fileName, String filePath, int playTime, String showTime) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.playTime = playTime;
        this.showTime = showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getPlayTime() {
        return playTime;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    /**
     * hasSelect is not transient, so a serialized instance carries its selection state with it.
     */
    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    public boolean getHasSelect() {
        return hasSelect;
    }
}
