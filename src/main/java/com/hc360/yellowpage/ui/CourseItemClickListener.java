package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the tapped course as selectedCourse, which CourseListAdapter reads to show the select
 * marker. n indexes courses directly, so courses must be in the adapter's order.
 */
class CourseItemClickListener implements AdapterView.OnItemClickListener {
    final CourseManagerActivity activity;

    CourseItemClickListener(final CourseManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        activity.selectedCourse = activity.courses.get(n);
        this.activity.refreshList(1);
    }
}
