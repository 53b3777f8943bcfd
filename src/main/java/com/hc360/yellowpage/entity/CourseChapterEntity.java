package com.hc360.yellowpage.entity;

import java.io.Serializable;
import java.util.List;

public class CourseChapterEntity {
    private int code;
    private DataBean data;
    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<AudioListBean> audioList;
        private String courseName;
        private Integer courseid;
        private String coverUrl;
        private String labelids;
        private String labelnames;
        private String name;
        private List<PictureListBean> pictureList;
        private String description;
        private String gradeId;
        private int type;
        public List<AudioListBean> getAudioList() { return audioList; }
        public void setAudioList(List<AudioListBean> audioList) { this.audioList = audioList; }
        public String getCourseName() { return courseName; }
        public Integer getCourseid() { return courseid; }
        public void setCourseid(Integer courseid) { this.courseid = courseid; }
        public String getCoverUrl() { return coverUrl; }
        public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
        public String getLabelids() { return labelids; }
        public void setLabelids(String labelids) { this.labelids = labelids; }
        public String getLabelnames() { return labelnames; }
        public void setLabelnames(String labelnames) { this.labelnames = labelnames; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<PictureListBean> getPictureList() { return pictureList; }
        public void setPictureList(List<PictureListBean> pictureList) { this.pictureList = pictureList; }
        public void setDescription(String description) { this.description = description; }
        public void setGradeId(String gradeId) { this.gradeId = gradeId; }
        public void setType(int type) { this.type = type; }

        public static class AudioListBean implements Serializable {
            private String description;
            private int id;
            private String labelids;
            private String labelnames;
            private Integer timeLength;
            private String url;
            private boolean netGet;
            public String getDescription() { return description; }
            public void setDescription(String description) { this.description = description; }
            public int getId() { return id; }
            public String getLabelids() { return labelids; }
            public void setLabelids(String labelids) { this.labelids = labelids; }
            public String getLabelnames() { return labelnames; }
            public void setLabelnames(String labelnames) { this.labelnames = labelnames; }
            public Integer getTimeLength() { return timeLength; }
            public void setTimeLength(Integer timeLength) { this.timeLength = timeLength; }
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
            public boolean isNetGet() { return netGet; }
            public void setIsNetGet(boolean netGet) { this.netGet = netGet; }
        }

        public static class PictureListBean implements Serializable {
            private String url;
            private boolean netGet;
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
            public boolean isNetGet() { return netGet; }
            public void setIsNetGet(boolean netGet) { this.netGet = netGet; }
        }
    }
}
