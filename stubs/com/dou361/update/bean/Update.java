// Working replacement for dou361 update's Update bean: what the server offers.
package com.dou361.update.bean;

public class Update {
    private String updateUrl, apkSize, versionName, updateContent;
    private int versionCode;
    private boolean force;

    public String getUpdateUrl() { return updateUrl; }
    public void setUpdateUrl(String s) { updateUrl = s; }
    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int v) { versionCode = v; }
    public void setApkSize(String s) { apkSize = s; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String s) { versionName = s; }
    public String getUpdateContent() { return updateContent; }
    public void setUpdateContent(String s) { updateContent = s; }
    public boolean isForce() { return force; }
    public void setForce(boolean b) { force = b; }
}
