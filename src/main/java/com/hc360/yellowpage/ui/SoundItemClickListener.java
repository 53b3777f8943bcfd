/*
 * Opens SaleEnterActivity for the tapped course. The position indexes the list given at
 * construction, whose entries must be MsgBodyBean, and that entry's course id goes into the "id"
 * extra.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.entity.MarketingSoundEntity;

import java.util.List;

class SoundItemClickListener implements AdapterView.OnItemClickListener {

    final MarketingOverActivity activity;
    final List msgCourseData;

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Intent intent = new Intent(activity, SaleEnterActivity.class);
        // The list is held by reference, so it must still line up with the adapter's rows when a
        // tap arrives. Otherwise the wrong course opens, or IndexOutOfBoundsException is thrown.
        intent.putExtra("id", ((MarketingSoundEntity.MsgBodyBean)msgCourseData.get(i)).getCourseid());
        activity.startActivity(intent);
    }

    SoundItemClickListener(MarketingOverActivity marketingoveractivity, List list) {
        activity = marketingoveractivity;
        msgCourseData = list;
    }
}
