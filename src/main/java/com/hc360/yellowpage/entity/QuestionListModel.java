package com.hc360.yellowpage.entity;

import java.util.List;

public class QuestionListModel {
    private int code;
    private List<DataBodyEntity> dataBody;
    private List<MsgBodyEntity> msgBody;
    private int totalPage;
    public int getCode() { return code; }
    public List<DataBodyEntity> getDataBody() { return dataBody; }
    public List<MsgBodyEntity> getMsgBody() { return msgBody; }
    public int getTotalPage() { return totalPage; }

    public static class DataBodyEntity {
        private int concernCnt;
        private int id;
        private int replyCnt;
        private String title;
        private UserHotReplyEntity userHotReply;
        public int getConcernCnt() { return concernCnt; }
        public int getId() { return id; }
        public int getReplyCnt() { return replyCnt; }
        public String getTitle() { return title; }
        public UserHotReplyEntity getUserHotReply() { return userHotReply; }

        public static class UserHotReplyEntity {
            private String content;
            public String getContent() { return content; }
        }
    }

    public static class MsgBodyEntity {
        private String audioUrl;
        private String createtime;
        private int id;
        private String labelnames;
        private String replyCnt;
        private int timeLength;
        private String title;
        private UserEntity user;
        private List<CommentHistoryEntity.DataBean.UserNreplysBean> userNreplys;
        private int userid;
        public String getAudioUrl() { return audioUrl; }
        public String getCreatetime() { return createtime; }
        public int getId() { return id; }
        public String getLabelnames() { return labelnames; }
        public String getReplyCnt() { return replyCnt; }
        public int getTimeLength() { return timeLength; }
        public String getTitle() { return title; }
        public UserEntity getUser() { return user; }
        public List<CommentHistoryEntity.DataBean.UserNreplysBean> getUserNreplys() { return userNreplys; }
        public int getUserid() { return userid; }

        public static class UserEntity {
            private String headerimg;
            private String nickname;
            public String getHeaderimg() { return headerimg; }
            public String getNickname() { return nickname; }
        }
    }
}
