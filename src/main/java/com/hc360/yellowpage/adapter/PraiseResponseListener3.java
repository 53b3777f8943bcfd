/*
 * Applies the server's reply to a like toggle sent by CommentHistoryAdapter.loadChapterList. Code
 * 200 adds an entry for the current user to the item's praise list, refreshes the adapter and
 * passes the author's id and a message to ConnectUtils.sendMarchingMessage. Code 201 removes the
 * current user's entry and refreshes. Any other code, or an empty body, changes nothing. An
 * exception is printed and stops the handling at that step.
 */
package com.hc360.yellowpage.adapter;

import android.text.TextUtils;

import com.android.volley.Response;
import com.hc360.yellowpage.entity.CommentHistoryEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ConnectUtils;

import java.util.List;

import org.json.JSONObject;

class PraiseResponseListener3 implements Response.Listener {
    final CommentHistoryAdapter adapter;
    final CommentHistoryEntity.DataBean data;
    /**
     * Holds the listType that loadChapterList picked from the mode; it is passed on as a string in
     * the message.
     */
    final int position;

    PraiseResponseListener3(final CommentHistoryAdapter commenthistoryadapter, final CommentHistoryEntity.DataBean datalist, final int postion) {
        adapter = commenthistoryadapter;
        data = datalist;
        position = postion;
    }

    public void onResponse(Object response) {
        handlePraiseResult((String) response);
    }

    public void handlePraiseResult(String response) {
        try {
            if (TextUtils.isEmpty(response)) {
                return;
            }
            JSONObject jobject = new JSONObject(response);
            int resultCode = jobject.getInt("code");
            if (resultCode == 200) {
                // This +1 is overwritten on the next bind, which recomputes praiseCnt from the
                // list size, so the appended entry is what changes the row.
                data.setPraiseCnt(data.getPraiseCnt() + 1);
                List<CommentHistoryEntity.DataBean.UserPraisesBean> userPicList = data.getUserPraises();
                CommentHistoryEntity.DataBean.UserPraisesBean userPraisesBean = new CommentHistoryEntity.DataBean.UserPraisesBean();
                // The nickname is the user name, or the device id when no user name is set. The
                // 201 branch matches entries on these same two values.
                userPraisesBean.setNickname(AppInfo.userName == null ? "" + AppInfo.deviceId : AppInfo.userName);
                userPicList.add(userPraisesBean);
                adapter.notifyDataSetChanged();
                ConnectUtils.sendMarchingMessage(data.getUserid() + "", null, "企业114消息", "企业114回复信息", userPraisesBean.getNickname() + " 点赞了您的销售回答", data.getId() + "", position + "", "7");

            } else if (resultCode == 201) {
                data.setPraiseCnt(data.getPraiseCnt() - 1);
                List<CommentHistoryEntity.DataBean.UserPraisesBean> userPraisesBeans = data.getUserPraises();
                CommentHistoryEntity.DataBean.UserPraisesBean delete = null;
                // The loop does not break, so it keeps the last matching entry. With duplicates
                // only that one is removed, e.g. [me, other, me] becomes [me, other].
                for (CommentHistoryEntity.DataBean.UserPraisesBean userPraisesBean : userPraisesBeans) {
                    if (userPraisesBean != null && userPraisesBean.getNickname() != null &&
                            (userPraisesBean.getNickname().equals(AppInfo.deviceId) || userPraisesBean.getNickname().equals(AppInfo.userName)))
                        delete = userPraisesBean;

                }
                if (delete != null)
                    userPraisesBeans.remove(delete);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
