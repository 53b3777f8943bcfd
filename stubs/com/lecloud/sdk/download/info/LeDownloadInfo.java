// Stand-in for the LeCloud video SDK: one download task (ids, cover, size, progress, state: 1 running, 2 stopped, 3 done, 4 failed).
package com.lecloud.sdk.download.info;

public class LeDownloadInfo {
    private String uu, vu, string1, fileName, saveDir;
    long fileLength, progress;
    int downloadState;

    public void setUu(String s) { uu = s; }
    public void setVu(String s) { vu = s; }
    public String getVu() { return vu; }
    public void setString1(String s) { string1 = s; }
    public String getString1() { return string1; }
    public String getFileName() { return fileName != null ? fileName : vu; }
    public long getFileLength() { return fileLength; }
    public long getProgress() { return progress; }
    public int getDownloadState() { return downloadState; }
    public void setDownloadState(int s) { downloadState = s; }
    public void setFileSaveDir(String dir) { saveDir = dir; }
    public String getFileSavePath() { return (saveDir == null ? "" : saveDir) + getFileName(); }
}
