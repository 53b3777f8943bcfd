/*
 * Opens the photo pager when an image in a feed's grid is tapped, passing the full URL list and
 * the tapped index so the pager starts at that image.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.ui.PhotoViewPagerActivity;

import java.util.ArrayList;

class ImagePreviewClickListener implements AdapterView.OnItemClickListener {
    final HotCommunityAdapter owner;
    final ArrayList imageUrls;

    ImagePreviewClickListener(HotCommunityAdapter owner, ArrayList list) {
        this.owner = owner;
        imageUrls = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(owner.context, PhotoViewPagerActivity.class);
        intent.putStringArrayListExtra("imglist", imageUrls);
        intent.putExtra("imgposition", i);
        // NEW_TASK lets the adapter's context start the activity even when that context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.context.startActivity(intent);
    }
}
