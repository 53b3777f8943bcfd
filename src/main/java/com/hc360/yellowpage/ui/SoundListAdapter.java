/*
 * List adapter that shows each entry of the activity's audios in a SoundPlayerView. Network
 * entries get a signed playback address built from the audio id. Local entries play their stored
 * URL, and both kinds pass the stored length. A new row view is inflated on every call, so
 * convertView is not reused, and getItem and getItemId return the fixed values null and 0.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.letvcloud.cmf.utils.MD5Utils;

class SoundListAdapter extends BaseAdapter{

	final CourseManagerSoundEditActivity activity;
	
	SoundListAdapter(CourseManagerSoundEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.audios.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = View.inflate(activity, R.layout.item_sound_play, null);
		SoundPlayerView soundPlayerView = (SoundPlayerView) view
				.findViewById(R.id.sound_player);
		CourseChapterEntity.DataBean.AudioListBean audio = activity.audios.get(position);
		if (audio.isNetGet()) {
			// The sign is an MD5 of osVersion, the audio id, the literal "4" and shortAppId,
			// joined in that order; the same osVersion value is sent as userid.
			String md5Str = MD5Utils.getMD5String(AppInfo.osVersion + audio.getId() + "4" + ServerConfig.shortAppId);
			// The query carries userid, objectId, type=1 and the sign, appended to audioFileUrl.
			String realUrl = ServerConfig.audioFileUrl + "?userid="
					+ AppInfo.osVersion + "&objectId=" + audio.getId()
					+ "&type=1&sign=" + md5Str;
			soundPlayerView.setAudio(realUrl, audio.getTimeLength());
		} else {
			soundPlayerView.setAudio(activity.audios.get(position).getUrl(), activity.audios.get(
					position).getTimeLength());
		}
		return view;
	}

}
