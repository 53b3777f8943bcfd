package com.hc360.yellowpage.entity;

import java.util.List;

public class ConcernListModel {
    private int code;
    private List<MsgBodyEntity> msgBody;
    private int totalPage;
    public int getCode() { return code; }
    public List<MsgBodyEntity> getMsgBody() { return msgBody; }
    public int getTotalPage() { return totalPage; }

    public static class MsgBodyEntity {
        private String concernCnt;
        private int id;
        private int myReplyCnt;
        private String praiseCnt;
        private String replyCnt;
        private int timeLength;
        private String title;
        public String getConcernCnt() { return concernCnt; }
        public int getId() { return id; }
        public int getMyReplyCnt() { return myReplyCnt; }
        public String getPraiseCnt() { return praiseCnt; }
        public String getReplyCnt() { return replyCnt; }
        public int getTimeLength() { return timeLength; }
        public String getTitle() { return title; }
    }
}
