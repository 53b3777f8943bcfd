package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/** Searches companies to take on as new customers. */
class SearchNewClick implements View.OnClickListener {
    final CustomerManagerActivity activity;

    SearchNewClick(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "my_customer_Search_button", activity.statParams);
        Intent intent = new Intent(activity, FindCorpActivity.class);
        intent.putExtra("findType", "找企业电话");
        activity.startActivity(intent);
    }
}
