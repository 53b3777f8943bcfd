/*
 * Supplies tag views for the label flow layout from a list of strings. The ADD_TAG entry becomes a
 * "+" button built from its own layout, and every other string becomes a plain label view.
 * Selection state is read from the activity's selectedPositions, which LabelSelectListener2
 * replaces on each change.
 */
package com.hc360.yellowpage.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.view.FlowLayout;
import com.hc360.yellowpage.flowlayout.TagAdapter;

import java.util.List;

class CourseLabelAdapter2 extends TagAdapter<String> {
    final CourseLableActivity activity;
    final LayoutInflater inflater;

    CourseLabelAdapter2(final CourseLableActivity courseLableActivity, final List datas, final LayoutInflater mInflater) {
        super(datas);
        this.activity = courseLableActivity;
        this.inflater = mInflater;
    }

    @Override
    public View getView(final FlowLayout parent, final int position, final String label) {
        TextView textView;
        // The match is by content, so any entry whose text equals ADD_TAG is drawn as the add
        // button.
        if (label.equals(CourseLableActivity.ADD_TAG)) {
            textView = (TextView)this.inflater.inflate(R.layout.iteam_course_label_add, this.activity.tagLayout, false);
            textView.setText("+");
        }
        else {
            textView = (TextView)this.inflater.inflate(R.layout.iteam_course_label, this.activity.tagLayout, false);
            textView.setText(label);
        }
        return (View)textView;
    }

    // The last tag is the "add" button and is never shown as selected.
    @Override
    public boolean isSelected(final int position, final String label) {
        // With five names, position 4 returns false even if selectedPositions contains it. The
        // bound comes from names, so the adapter's data is expected to be that same list.
        return position != this.activity.names.size() - 1 && activity.selectedPositions.contains(position);
    }
}
