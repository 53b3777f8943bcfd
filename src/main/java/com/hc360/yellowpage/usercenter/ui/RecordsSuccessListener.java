package com.hc360.yellowpage.usercenter.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hc360.yellowpage.usercenter.entity.RechargeRecord;

import java.util.Arrays;

import org.json.JSONArray;

/** The user's paid orders (a JSON array of RechargeRecord) fill the record list. */
final class RecordsSuccessListener implements Response.Listener<JSONArray> {

    final RechargeRecordActivity activity;

    RecordsSuccessListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        RechargeRecord[] records;
        try {
            records = new Gson().fromJson(response.toString(), RechargeRecord[].class);
        } catch (JsonParseException e) {
            activity.showToast("服务器返回数据异常");
            return;
        }
        activity.records.clear();
        activity.records.addAll(Arrays.asList(records));
        activity.recordAdapter.notifyDataSetChanged();
        if (records.length == 0) {
            activity.showToast("暂无充值记录");
        }
    }
}
