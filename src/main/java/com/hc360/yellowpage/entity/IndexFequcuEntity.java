package com.hc360.yellowpage.entity;

import java.util.List;

public class IndexFequcuEntity {
    private List<CourseEntity> dataBody;
    private List<Item> msgBody;
    public List<CourseEntity> getDataBody() { return dataBody; }
    public List<Item> getMsgBody() { return msgBody; }
    public void setMsgBody(List<Item> msgBody) { this.msgBody = msgBody; }

    public static class CourseEntity {
        private String coverUrl;
        private String description;
        private int id;
        private String labelNames;
        private String labelids;
        private String name;
        private int praiseCnt;
        private int replyCnt;
        private String teacherName;
        public String getCoverUrl() { return coverUrl; }
        public String getDescription() { return description; }
        public int getId() { return id; }
        public String getLabelNames() { return labelNames; }
        public String getLabelids() { return labelids; }
        public String getName() { return name; }
        public int getPraiseCnt() { return praiseCnt; }
        public int getReplyCnt() { return replyCnt; }
        public String getTeacherName() { return teacherName; }
    }

    public static class Item {
        private String audioUrl;
        private String content;
        private CourseEntity course;
        private String createtime;
        private String headerimg;
        private int id;
        private String imageUrls;
        private String nickname;
        private int praiseCnt;
        private int replyCnt;
        private Integer timeLength;
        private Integer type;
        private UserHotReply userHotReply;
        public String getAudioUrl() { return audioUrl; }
        public String getContent() { return content; }
        public CourseEntity getCourse() { return course; }
        public void setCourse(CourseEntity course) { this.course = course; }
        public String getCreatetime() { return createtime; }
        public String getHeaderimg() { return headerimg; }
        public int getId() { return id; }
        public String getImageUrls() { return imageUrls; }
        public String getNickname() { return nickname; }
        public int getPraiseCnt() { return praiseCnt; }
        public int getReplyCnt() { return replyCnt; }
        public Integer getTimeLength() { return timeLength; }
        public Integer getType() { return type; }
        public void setType(Integer type) { this.type = type; }
        public UserHotReply getUserHotReply() { return userHotReply; }
    }

    public static class UserHotReply {
        private String audioUrl;
        private String content;
        private int id;
        private int timeLength;
        public String getAudioUrl() { return audioUrl; }
        public String getContent() { return content; }
        public int getId() { return id; }
        public int getTimeLength() { return timeLength; }
    }
}
