package com.hc360.yellowpage.entity;

public class UpDateModel {
    private int code;
    private MsgBodyEntity msgBody;
    public int getCode() { return code; }
    public MsgBodyEntity getMsgBody() { return msgBody; }

    public static class MsgBodyEntity {
        private String description;
        private String downUrl;
        private String fileSize;
        private int force;
        private int versionCode;
        private String versionName;
        public String getDescription() { return description; }
        public String getDownUrl() { return downUrl; }
        public String getFileSize() { return fileSize; }
        public int getForce() { return force; }
        public int getVersionCode() { return versionCode; }
        public String getVersionName() { return versionName; }
    }
}
