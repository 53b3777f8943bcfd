package com.hc360.yellowpage.entity;

import java.util.List;

public class SolveQuestionCommentEntity {
    private List<ShowMessageEntity.MsgBodyBean.UserNreplysBean> msgBody;
    public List<ShowMessageEntity.MsgBodyBean.UserNreplysBean> getMsgBody() { return msgBody; }
}
