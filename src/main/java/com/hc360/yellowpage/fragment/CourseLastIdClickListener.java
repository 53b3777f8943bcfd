/*
 * On tap, opens AllSecondAty with a fixed tag extra and the element at index 1 of the course-id
 * array as the id extra.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.AllSecondAty;

class CourseLastIdClickListener implements View.OnClickListener {
    final String[] ids;
    final VideoPlayFragment fragment;
    CourseLastIdClickListener(VideoPlayFragment owner,String[] courseIds){fragment=owner;
        ids=courseIds;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), AllSecondAty.class);
        intent.putExtra("tag", "课程");
        // The array must have at least two elements, or this click throws
        // ArrayIndexOutOfBoundsException.
        intent.putExtra("id", ids[1]);
        fragment.startActivity(intent);
    }
}
