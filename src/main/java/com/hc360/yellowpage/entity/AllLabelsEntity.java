package com.hc360.yellowpage.entity;

import java.util.List;

public class AllLabelsEntity {
    private int code;
    private List<MsgBodyBean> msgBody;
    public int getCode() { return code; }
    public List<MsgBodyBean> getMsgBody() { return msgBody; }

    public static class MsgBodyBean {
        private int id;
        private String name;
        public int getId() { return id; }
        public String getName() { return name; }
    }
}
