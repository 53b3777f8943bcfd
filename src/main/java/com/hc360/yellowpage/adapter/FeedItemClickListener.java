/*
 * Handles a tap on a whole feed row. Without a stored device id it opens the login screen and does
 * nothing else. Otherwise it reports an analytics event carrying the device id and opens a screen
 * chosen by the row's type: 0 opens the course screen with the course id and name, 1 the Q&A
 * detail, and any other value the post detail. The item is fixed when getView creates the
 * listener.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hc360.yellowpage.entity.IndexFequcuEntity.Item;
import com.hc360.yellowpage.ui.FeeddetailActivity;
import com.hc360.yellowpage.ui.LoginActivity;
import com.hc360.yellowpage.ui.SaleEnterActivity;
import com.hc360.yellowpage.ui.SolveQuestionDetail;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class FeedItemClickListener implements View.OnClickListener {
    final FeedAdapter2 adapter;
    final Item item;

    FeedItemClickListener(FeedAdapter2 feedAdapter2, Item item) {
        this.adapter = feedAdapter2;
        this.item = item;
    }

    public void onClick(View view) {
        Map<String, String> map = new HashMap();
        // The map is built before the login check, so it is also made when the login branch leaves
        // it unused.
        map.put("imei", AppUtils.getDeviceId(this.adapter.context.getApplicationContext()));
        Intent intent;
        if (AppInfo.deviceId == null || TextUtils.isEmpty(AppInfo.deviceId)) {
            this.adapter.context.startActivity(new Intent(this.adapter.context, LoginActivity.class));
        } else if (this.item.getType().intValue() == 0) {
            MobclickAgent.onEvent(this.adapter.context.getApplicationContext(), "Work_Circle_Bottom_Information_videoview", map);
            intent = new Intent(this.adapter.context, SaleEnterActivity.class);
            intent.putExtra("id", "" + this.item.getCourse().getId());
            intent.putExtra("name", this.item.getCourse().getName());
            this.adapter.context.startActivity(intent);
        } else if (this.item.getType().intValue() == 1) {
            MobclickAgent.onEvent(this.adapter.context.getApplicationContext(), "Work_Circle_Bottom_Information_ButtonClickQA", map);
            intent = new Intent(this.adapter.context, SolveQuestionDetail.class);
            // Ids are passed as strings built with "" + concatenation.
            intent.putExtra("id", "" + this.item.getId());
            this.adapter.context.startActivity(intent);
        } else {
            MobclickAgent.onEvent(this.adapter.context.getApplicationContext(), "Work_Circle_Bottom_Information_ButtonClickCommunity", map);
            intent = new Intent(this.adapter.context, FeeddetailActivity.class);
            intent.putExtra("id", "" + this.item.getId());
            this.adapter.context.startActivity(intent);
        }
    }
}
