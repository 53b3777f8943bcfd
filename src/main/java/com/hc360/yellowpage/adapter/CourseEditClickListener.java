/*
 * Starts editing for a tapped course row by calling editChapter with its position on the adapter's
 * context, which must be a CourseManagerEditActivity or the cast fails.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;

import com.hc360.yellowpage.ui.CourseManagerEditActivity;

class CourseEditClickListener implements View.OnClickListener {
    private final int position;
    private final CourseChapterAdapter adapter;

    CourseEditClickListener(CourseChapterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((CourseManagerEditActivity)adapter.context).editChapter(position);
    }
}
