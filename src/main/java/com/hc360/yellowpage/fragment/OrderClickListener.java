/*
 * Tap handler on the subscribe bar; each tap is forwarded to TeacherHomeFragment.subscribeCourse,
 * which sends the subscription request.
 */
package com.hc360.yellowpage.fragment;

import android.view.View;

class OrderClickListener implements View.OnClickListener {

    final TeacherHomeFragment owner;

    OrderClickListener(TeacherHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.subscribeCourse();
    }

}
