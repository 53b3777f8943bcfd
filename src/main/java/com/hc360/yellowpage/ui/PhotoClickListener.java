package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** Opens the image picker; the picked images come back under request code 99 and are uploaded. */
class PhotoClickListener implements View.OnClickListener {
    final QuestionCommentActivity activity;

    PhotoClickListener(QuestionCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 9);
        intent.putExtra("select_count_mode", 1);
        activity.startActivityForResult(intent, 99);
    }
}
