package com.hc360.yellowpage.entity;

import java.util.List;

public class TeacheGuiderModel {
    private List<AdListEntity> adList;
    private List<LabelListEntity> labelList;
    public List<AdListEntity> getAdList() { return adList; }
    public List<LabelListEntity> getLabelList() { return labelList; }

    public static class AdListEntity {
        private String goUrl;
        private String imgUrl;
        private String name;
        private int objectid;
        private int type;
        public String getGoUrl() { return goUrl; }
        public String getImgUrl() { return imgUrl; }
        public String getName() { return name; }
        public int getObjectid() { return objectid; }
        public int getType() { return type; }
    }

    public static class LabelListEntity {
        private int id;
        private String name;
        public int getId() { return id; }
        public String getName() { return name; }
    }
}
