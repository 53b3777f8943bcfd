/*
 * Returns the tapped topic to whatever started AllSecondAty. The item at the clicked position goes
 * into the activity's own intent as the "topic" extra, the result code is set to 100, and the
 * activity finishes.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

class CourseSecondItemClickListener implements AdapterView.OnItemClickListener {

    final AllSecondAty activity;

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Intent intent = activity.getIntent();
        intent.putExtra("topic", (Parcelable)activity.topics.get(i));
        activity.setResult(100, intent);
        activity.finish();
    }

    CourseSecondItemClickListener(AllSecondAty allsecondaty) {
        activity = allsecondaty;
    }
}
