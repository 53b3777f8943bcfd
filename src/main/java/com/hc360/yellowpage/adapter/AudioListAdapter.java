/*
 * Backs a list of chapter audio clips by turning each entry into a SoundPlayerView row that gets a
 * signed download URL and the clip's length. It reads the caller's list directly, so changes to
 * that list show up on the next refresh.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ChapterDetail;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.letvcloud.cmf.utils.MD5Utils;

import java.util.List;

public class AudioListAdapter extends BaseAdapter {
    private Context context;
    private List<ChapterDetail.AudioListEntity> audioList;
    public AudioListAdapter(Context context, List<ChapterDetail.AudioListEntity> audioList){
        this.context = context;
        this.audioList = audioList;
    }

    @Override
    public int getCount() {
        return audioList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View root = View.inflate(context, R.layout.item_sound_play, null);
        SoundPlayerView soundPlayer = (SoundPlayerView) root.findViewById(R.id.sound_player);
        // The signature is the MD5 of AppInfo.osVersion, the entry id, the literal type "4" and
        // ServerConfig.shortAppId, joined with no separators. That "4" must match the type=4 query
        // parameter on the next line, so change both together.
        String md5 = MD5Utils.getMD5String(AppInfo.osVersion + audioList.get(i).getId() + "4" + ServerConfig.shortAppId);
        String audioUrl = ServerConfig.audioFileUrl + "?userid=" + AppInfo.osVersion + "&objectId=" + audioList.get(i).getId() + "&type=4&sign=" + md5;
        soundPlayer.setAudio(audioUrl, audioList.get(i).getTimeLength());
        return root;
    }
}
