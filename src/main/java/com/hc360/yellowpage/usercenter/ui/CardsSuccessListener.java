package com.hc360.yellowpage.usercenter.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hc360.yellowpage.usercenter.entity.RechargeCard;

import java.util.Arrays;

import org.json.JSONArray;

/** The cards on sale ({code, message, msgBody: [RechargeCard]}) fill the picker's list. */
final class CardsSuccessListener implements Response.Listener<String> {

    final SelectRechargeNumberActivity activity;

    CardsSuccessListener(SelectRechargeNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        UserCenterReply reply = UserCenterReply.parse(response);
        JSONArray body = reply.json.optJSONArray("msgBody");
        if (!reply.ok() || body == null) {
            activity.showToast(reply.messageOr("获取充值金额失败，请重试"));
            return;
        }
        RechargeCard[] cards;
        try {
            cards = new Gson().fromJson(body.toString(), RechargeCard[].class);
        } catch (JsonParseException e) {
            activity.showToast("服务器返回数据异常");
            return;
        }
        activity.cards.clear();
        activity.cards.addAll(Arrays.asList(cards));
        activity.cardAdapter.notifyDataSetChanged();
    }
}
