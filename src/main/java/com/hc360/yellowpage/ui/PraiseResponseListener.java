/*
 * Handles the server's answer to a like toggle on one reply. It updates the bean's praise flag and
 * count, sends the reply's author a message when a like is added, and redraws the reply list. A
 * parse failure is printed and otherwise leaves everything as it was.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ConnectUtils;

import org.json.JSONObject;

class PraiseResponseListener implements Response.Listener {
    final SolveQuestionDetail detail;
    final ShowMessageEntity.MsgBodyBean.UserNreplysBean bean;

    PraiseResponseListener(SolveQuestionDetail solveQuestionDetail, ShowMessageEntity.MsgBodyBean.UserNreplysBean userNreplysBean) {
        detail = solveQuestionDetail;
        bean = userNreplysBean;
    }

    @Override
    public void onResponse(Object response) {
        handlePraiseResponse((String) response);
    }

    public void handlePraiseResponse(String response) {
        try {
            // A null or empty body leaves the bean untouched and skips the list redraw.
            if (!TextUtils.isEmpty(response)) {
                // 200: praise added, 201: praise withdrawn
                int code = new JSONObject(response).getInt("code");
                if (code == 200) {
                    bean.setIsPraise(1);
                    bean.setPraiseCnt(bean.getPraiseCnt() + 1);
                    // Only an added like sends a message. It goes to the reply's author, names the
                    // current user, and carries the question id.
                    ConnectUtils.sendMarchingMessage("" + bean.getUserid(), null, "企业114消息", "企业114回复信息", AppInfo.userName + " 点赞了您的销售回答", "" + detail.questionId, "3", "7");
                } else if (code == 201) {
                    bean.setIsPraise(0);
                    bean.setPraiseCnt(bean.getPraiseCnt() - 1);
                }
                detail.replyAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
