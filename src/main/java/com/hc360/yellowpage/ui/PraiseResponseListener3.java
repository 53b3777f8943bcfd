/*
 * Applies a praise-toggle response to one in-memory message body bean and then asks
 * ShowMessageActity to redraw the detail view. Code 200 adds a praise and code 201 removes one.
 * Any other code leaves the bean unchanged.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.utils.AppInfo;

import java.util.List;

import org.json.JSONObject;

class PraiseResponseListener3 implements Response.Listener {

    final ShowMessageEntity.MsgBodyBean bean;
    final ShowMessageActity activity;

    PraiseResponseListener3(ShowMessageActity showMessageActity, ShowMessageEntity.MsgBodyBean msgBodyBean) {
        this.activity = showMessageActity;
        bean = msgBodyBean;
    }

    @Override
    public void onResponse(Object response) {
        onPraiseResult((String) response);
    }

    /**
     * Any exception is printed, including malformed JSON, a missing code key or a null praise
     * list, and edits already made to the bean stay in place.
     */
    public void onPraiseResult(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("code");
                if (code == 200) {
                    bean.setPraiseCnt(bean.getPraiseCnt() + 1);
                    List<ShowMessageEntity.MsgBodyBean.UserPraisesBean> userPraises = bean.getUserPraises();
                    ShowMessageEntity.MsgBodyBean.UserPraisesBean userPraisesBean = new ShowMessageEntity.MsgBodyBean.UserPraisesBean();
                    // The new entry is named by the user name, or by the device id when no user
                    // name is set; a null device id becomes the text "null" through string
                    // concatenation.
                    userPraisesBean.setNickname(AppInfo.userName == null ? AppInfo.deviceId + "" : AppInfo.userName);
                    userPraises.add(userPraisesBean);
                    activity.showDetail();
                } else if (code == 201) {
                    bean.setPraiseCnt(bean.getPraiseCnt() - 1);
                    List<ShowMessageEntity.MsgBodyBean.UserPraisesBean> userPraises = bean.getUserPraises();
                    ShowMessageEntity.MsgBodyBean.UserPraisesBean userPraisesBean = null;
                    // The loop keeps the last entry whose nickname equals either the device id or
                    // the user name, so only one entry is removed even when several match.
                    for (ShowMessageEntity.MsgBodyBean.UserPraisesBean u : userPraises) {
                        if (u != null && u.getNickname() != null && (u.getNickname().equals(AppInfo.deviceId) || u.getNickname().equals(AppInfo.userName)))
                            userPraisesBean = u;
                    }
                    if (null != userPraisesBean)
                        userPraises.remove(userPraisesBean);
                    activity.showDetail();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
