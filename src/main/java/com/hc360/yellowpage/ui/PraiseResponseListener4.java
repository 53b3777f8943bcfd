/*
 * Applies the server's answer to a praise toggle on one reply. Code 200 means the praise was
 * added: it notifies the reply's author, appends the current user to the reply's praiser list and
 * increments the count. Code 201 means the praise was withdrawn: it removes the current user's
 * entries and decrements the count. In every case the list is written back to the reply, the
 * praise grid and both count labels are redrawn, and an EventBus event announces the change.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CommentsuceesEvent;
import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ConnectUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class PraiseResponseListener4 implements com.android.volley.Response.Listener<String> {
    final ShowMessageEntity.MsgBodyBean.UserNreplysBean reply;
    final SolveQuestionCommentActivity activity;

    PraiseResponseListener4(SolveQuestionCommentActivity commentActivity, ShowMessageEntity.MsgBodyBean.UserNreplysBean userNreplysBean) {
        activity = commentActivity;
        reply = userNreplysBean;
    }

    @Override
    public void onResponse(String response) {
        handlePraiseResponse(response);
    }

    public void handlePraiseResponse(String response) {
        JSONObject result;
        int i;
        try {
            if (!TextUtils.isEmpty(response)) {
                result = new JSONObject(response);
                i = result.getInt("code");
                List<ShowMessageEntity.MsgBodyBean.UserPraisesBean> userPraiseList = reply.getUserPraises();
                // A reply with no praisers may return null. A fresh list lets the add path append
                // and makes the remove loop run zero times.
                if (userPraiseList == null) {
                    userPraiseList = new ArrayList<>();
                }

                if (i == 200) {
                    // The notification carries the reply author's id and the question id from the
                    // launching intent; the question id is 0 when that extra is absent.
                    ConnectUtils.sendMarchingMessage(reply.getUserid() + "", null, "示例应用消息", "示例应用回复信息", AppInfo.userName + " 点赞了您的销售回答", "" + activity.getIntent().getIntExtra("questionid", 0), "3", "7");

                    ShowMessageEntity.MsgBodyBean.UserPraisesBean praise = new ShowMessageEntity.MsgBodyBean.UserPraisesBean();
                    // AppInfo.osVersion is parsed as the current user's id here and in the 201
                    // branch. A non-numeric value throws, which skips every update below.
                    praise.setUserid(Integer.valueOf(AppInfo.osVersion));
                    praise.setHeaderimg(AppInfo.userAvatar);
                    userPraiseList.add(praise);
                    reply.setPraiseCnt(reply.getPraiseCnt() + 1);
                    activity.likeImg.setImageResource(R.drawable.haspraise);
                } else if (i == 201) {
                    for (int index = 0; index < userPraiseList.size(); ++index) {
                        if (Integer.valueOf(AppInfo.osVersion).intValue() == userPraiseList.get(index).getUserid()) {
                            userPraiseList.remove(index);
                            // Stepping back after a removal stops the next element from being
                            // skipped. For example, with matches at 1 and 2, removing index 1
                            // shifts the second match to index 1, and the step back makes the loop
                            // check index 1 again.
                            --index;
                            // The count and the icon change once per matching entry, so two
                            // entries for the same user lower the count by two.
                            reply.setPraiseCnt(reply.getPraiseCnt() - 1);
                            activity.likeImg.setImageResource(R.drawable.praise);
                        }
                    }
                }

                // This runs for any code, including codes other than 200 and 201, so a null list
                // on the reply is replaced by an empty one.
                reply.setUserPraises(userPraiseList);
                activity.bindPraiseGrid(activity.friendsGrid, userPraiseList);
                activity.praiseCountView.setText(reply.getPraiseCnt() + "个人赞过");
                activity.likeCountView.setText("" + reply.getPraiseCnt());

                // A CommentsuceesEvent with tag talkComment and type 4 is posted so that EventBus
                // subscribers can react to the praise change.
                CommentsuceesEvent talkComment = new CommentsuceesEvent();
                talkComment.setTag("talkComment");
                talkComment.setType(4);
                EventBus.getDefault().post(talkComment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
