/*
 * Item-click handler that CourseAdapter attaches to the friends avatar grid on each card; it holds
 * a reference to that adapter.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;
import android.widget.AdapterView;

class CourseItemClickListener implements AdapterView.OnItemClickListener {

    final CourseAdapter adapter;

    CourseItemClickListener(CourseAdapter courseAdapter) {
        adapter = courseAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

    }

}
