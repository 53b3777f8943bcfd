package com.hc360.yellowpage.entity;

public class MarketingSoundEntity {
    private int code;
    private MsgBodyBean msgBody;
    public int getCode() { return code; }
    public MsgBodyBean getMsgBody() { return msgBody; }

    public static class MsgBodyBean {
        private String audioUrl;
        private CourseBean course;
        private String courseName;
        private int courseid;
        private String createtime;
        private String evaluate;
        private int isDown;
        private PartnerBean partner;
        private String partnerid;
        private int roleType;
        private int roomid;
        private int score;
        private int timeLength;
        public String getAudioUrl() { return audioUrl; }
        public CourseBean getCourse() { return course; }
        public String getCourseName() { return courseName; }
        public int getCourseid() { return courseid; }
        public String getCreatetime() { return createtime; }
        public String getEvaluate() { return evaluate; }
        public int getIsDown() { return isDown; }
        public PartnerBean getPartner() { return partner; }
        public String getPartnerid() { return partnerid; }
        public int getRoleType() { return roleType; }
        public int getRoomid() { return roomid; }
        public int getScore() { return score; }
        public int getTimeLength() { return timeLength; }

        public static class CourseBean {
            private String coverUrl;
            private String name;
            public String getCoverUrl() { return coverUrl; }
            public String getName() { return name; }
        }

        public static class PartnerBean {
            private int accountid;
            private String corpname;
            private String coverUrl;
            private String headerimg;
            private String name;
            private String nickname;
            private String phonenum;
            public int getAccountid() { return accountid; }
            public String getCorpname() { return corpname; }
            public String getCoverUrl() { return coverUrl; }
            public String getHeaderimg() { return headerimg; }
            public String getName() { return name; }
            public String getNickname() { return nickname; }
            public String getPhonenum() { return phonenum; }
        }
    }
}
