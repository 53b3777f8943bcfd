package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the tapped course as selectedCourse, which CourseListAdapter reads to show the select
 * marker. position indexes courses directly, so courses must be in the adapter's order.
 */
class CourseItemClickListener implements AdapterView.OnItemClickListener {
    final CourseManagerActivity activity;

    CourseItemClickListener(final CourseManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        activity.selectedCourse = activity.courses.get(position);
        this.activity.refreshList(1);
    }
}
