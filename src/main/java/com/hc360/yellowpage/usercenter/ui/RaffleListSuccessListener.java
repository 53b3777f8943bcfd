package com.hc360.yellowpage.usercenter.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hc360.yellowpage.usercenter.entity.RaffleItem;

import java.util.Arrays;

import org.json.JSONArray;

/** The gifts that points can buy (a JSON array of RaffleItem) fill the mall's list. */
final class RaffleListSuccessListener implements Response.Listener<JSONArray> {

    final IntegralMallActivity activity;

    RaffleListSuccessListener(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        RaffleItem[] items;
        try {
            items = new Gson().fromJson(response.toString(), RaffleItem[].class);
        } catch (JsonParseException e) {
            activity.showToast("服务器返回数据异常");
            return;
        }
        activity.raffleItems.clear();
        activity.raffleItems.addAll(Arrays.asList(items));
        activity.adapter.notifyDataSetChanged();
    }
}
