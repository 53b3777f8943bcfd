/*
 * Opens PhotoViewPagerActivity on the tapped photo, passing its one-item URL list as imglist with
 * a start index of 0.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.PhotoViewPagerActivity;

import java.util.ArrayList;

class PhotoImageClickListener implements View.OnClickListener {
    final PhotoItemAdapter adapter;
    final ArrayList imageList;

    PhotoImageClickListener(PhotoItemAdapter photoItemAdapter, ArrayList arrayList) {
        this.adapter = photoItemAdapter;
        this.imageList = arrayList;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.adapter.context, PhotoViewPagerActivity.class);
        intent.putStringArrayListExtra("imglist", imageList);
        intent.putExtra("imgposition", 0);
        // The context is the album adapter's context, which need not be an Activity, and starting
        // an activity from a non-Activity context requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.adapter.context.startActivity(intent);
    }
}
