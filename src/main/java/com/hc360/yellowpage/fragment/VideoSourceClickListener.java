/*
 * On tap, opens WebActivity on the current video's source URL, with a fixed title extra.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.WebActivity;

class VideoSourceClickListener implements View.OnClickListener {
    final VideoPlayFragment fragment;
VideoSourceClickListener(VideoPlayFragment owner){fragment=owner;}
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        // Reads getVideofrom() from chapterDetail's video, so chapterDetail and its video must
        // already be loaded, or the click throws NullPointerException.
        intent.putExtra("url",fragment.chapterDetail.getVideo().getVideofrom());
        intent.putExtra("webT", "视频来源");
        fragment.startActivity(intent);
    }
}
