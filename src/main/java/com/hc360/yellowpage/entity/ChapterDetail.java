package com.hc360.yellowpage.entity;

import java.io.Serializable;
import java.util.List;

public class ChapterDetail implements Serializable {
    private List<AudioListEntity> audioList;
    private int courseid;
    private String coverUrl;
    private String gradeName;
    private int id;
    private int isPraise;
    private String labelids;
    private String labelnames;
    private String name;
    private List<PictureListEntity> pictureList;
    private int praiseCnt;
    private List<ChapterDetail.RecommendChapterListEntity> recommendChapterList;
    private int type;
    private int userCommentCnt;
    private VideoEntity video;
    public List<AudioListEntity> getAudioList() { return audioList; }
    public int getCourseid() { return courseid; }
    public String getCoverUrl() { return coverUrl; }
    public String getGradeName() { return gradeName; }
    public int getId() { return id; }
    public int getIsPraise() { return isPraise; }
    public void setIsPraise(int isPraise) { this.isPraise = isPraise; }
    public String getLabelids() { return labelids; }
    public String getLabelnames() { return labelnames; }
    public String getName() { return name; }
    public List<PictureListEntity> getPictureList() { return pictureList; }
    public int getPraiseCnt() { return praiseCnt; }
    public void setPraiseCnt(int praiseCnt) { this.praiseCnt = praiseCnt; }
    public List<ChapterDetail.RecommendChapterListEntity> getRecommendChapterList() { return recommendChapterList; }
    public int getType() { return type; }
    public int getUserCommentCnt() { return userCommentCnt; }
    public void setUserCommentCnt(int userCommentCnt) { this.userCommentCnt = userCommentCnt; }
    public VideoEntity getVideo() { return video; }

    public static class AudioListEntity implements Serializable {
        private int id;
        private int timeLength;
        public int getId() { return id; }
        public int getTimeLength() { return timeLength; }
    }

    public static class CommentListEntity implements Serializable {
    }

    public static class PictureListEntity implements Serializable {
        private String url;
        public String getUrl() { return url; }
    }

    public static class RecommendChapterListEntity implements Serializable {
        private String coverUrl;
        private int id;
        private String labelids;
        private String labelnames;
        private String name;
        private int type;
        public String getCoverUrl() { return coverUrl; }
        public int getId() { return id; }
        public String getLabelids() { return labelids; }
        public String getLabelnames() { return labelnames; }
        public String getName() { return name; }
        public int getType() { return type; }
    }

    public static class VideoEntity {
        private int id;
        private int playCnt;
        private String sdUrl;
        private String videofrom;
        public int getId() { return id; }
        public int getPlayCnt() { return playCnt; }
        public String getSdUrl() { return sdUrl; }
        public String getVideofrom() { return videofrom; }
    }
}
