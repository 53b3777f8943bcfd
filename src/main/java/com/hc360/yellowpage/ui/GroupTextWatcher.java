package com.hc360.yellowpage.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/** Clearing the search box brings back the followed and recommended topics. */
class GroupTextWatcher implements TextWatcher {
    final GroupActivity activity;

    GroupTextWatcher(GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            activity.searchLayout.setVisibility(View.VISIBLE);
            activity.topicList.setVisibility(View.VISIBLE);
            activity.listAdapter.clear();
            activity.gridAdapter.clear();
            activity.loadTopics();
        }
    }
}
