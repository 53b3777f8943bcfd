package com.hc360.yellowpage.entity;

import java.util.List;

public class HotInquiryInfoEntity {
    private List<MsgBodyBean> msgBody;
    public List<MsgBodyBean> getMsgBody() { return msgBody; }

    public static class MsgBodyBean {
        private String dataBody;
        private String total;
        public String getDataBody() { return dataBody; }
        public String getTotal() { return total; }
    }
}
