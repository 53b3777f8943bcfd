package com.hc360.yellowpage.entity;

public class RoomStateEntity {
    private int code;
    private MsgBodyEntity msgBody;
    public int getCode() { return code; }
    public MsgBodyEntity getMsgBody() { return msgBody; }

    public static class MsgBodyEntity {
        private int courseid;
        private int partnerid;
        private int roomid;
        private int state;
        private int userid;
        public int getCourseid() { return courseid; }
        public int getPartnerid() { return partnerid; }
        public int getRoomid() { return roomid; }
        public int getState() { return state; }
        public int getUserid() { return userid; }
    }
}
