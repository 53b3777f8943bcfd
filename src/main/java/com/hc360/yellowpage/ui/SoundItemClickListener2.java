/*
 * Opens MarketingOverActivity in "showSound" mode for a tapped item in the personal sound list. It
 * passes AppInfo.osVersion as userId, along with the entry's room ID and role type.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.adapter.MarketingSoundAdapter;
import com.hc360.yellowpage.utils.AppInfo;

class SoundItemClickListener2 implements MarketingSoundAdapter.OnItemClickListener {
    final PersonalSoundActivity activity;
    SoundItemClickListener2(PersonalSoundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(View view, int position) {
        Intent it = new Intent(activity, MarketingOverActivity.class);
        it.putExtra("type", "showSound");
        it.putExtra("userId", AppInfo.osVersion);
        // Entries are read at position - 1, so list position 1 maps to soundEntries index 0. The
        // room ID is turned into a string by concatenation.
        it.putExtra("roomId", activity.soundEntries.get(position - 1).getRoomid() + "");
        it.putExtra("roleType", activity.soundEntries.get(position - 1).getRoleType());
        activity.startActivity(it);
    }
}
