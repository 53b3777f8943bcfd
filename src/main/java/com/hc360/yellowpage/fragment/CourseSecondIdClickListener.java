/*
 * On tap, opens AllSecondAty with a fixed tag extra and the element at index 0 of the course-id
 * array as the id extra.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.AllSecondAty;

class CourseSecondIdClickListener implements View.OnClickListener {
    final String[] ids;
    final VideoPlayFragment fragment;
    CourseSecondIdClickListener(VideoPlayFragment owner,String[] courseIds){fragment=owner;
        ids=courseIds;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), AllSecondAty.class);
        intent.putExtra("tag", "课程");
        // The array must have at least one element, or this click throws
        // ArrayIndexOutOfBoundsException.
        intent.putExtra("id", ids[0]);
        fragment.startActivity(intent);
    }
}
