/*
 * Click handler for the first label of a recommended chapter: it stops any playing audio, then
 * opens AllSecondAty with the tag 课程 and ids[0], the first label id split from the item.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.utils.AudioPlayer;

class FirstLabelClickListener implements View.OnClickListener {
    final RecommendChapterAdapter owner;
    final String[] ids;

    FirstLabelClickListener(RecommendChapterAdapter owner, String[] ids) {
        this.owner = owner;
        this.ids=ids;
    }

    @Override
    public void onClick(View v) {
        AudioPlayer.getInstance().stopIfPlaying();
        Intent intent=new Intent(owner.activity, AllSecondAty.class);
        intent.putExtra("tag","课程");
        intent.putExtra("id",ids[0]);
        owner.activity.startActivity(intent);
    }
}
