/*
 * List adapter for AsKquestionActivity that shows one SoundPlayerView row per entry of
 * activity.audioList. It reads that list on every call, so the count and rows follow whatever the
 * list holds at the time.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.hc360.yellowpage.view.SoundPlayerView;

/**
 * 文件描述：AsKquestionActivity的adapter
 */

class SoundItemAdapter extends BaseAdapter {
    final AsKquestionActivity activity;

    SoundItemAdapter(AsKquestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.audioList.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId return null and 0; getView reads audioList by position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Each call inflates a new row and does not use the passed-in view.
        View layout = View.inflate(activity, R.layout.item_sound_play, null);
        //听音频
        SoundPlayerView sound_player = (SoundPlayerView) layout.findViewById(R.id.sound_player);
        //设置view的属性
        sound_player.setAudio(activity.audioList.get(i).getUrl(), activity.audioList.get(i).getTimeLength());
        TextView reselect_tv = (TextView) layout.findViewById(R.id.reselect_tv);
        reselect_tv.setVisibility(View.VISIBLE);
        // Every row's reselect text clears the whole list through ReselectClickListener, not just
        // this entry.
        reselect_tv.setOnClickListener(new ReselectClickListener(this));
        return layout;
    }
}
