/*
 * Fills a list of course chapters, where each row shows a picture grid, a list of audio players, a
 * title and label chips, all taken from one DataBean. getView reuses rows through
 * CourseItemViewHolder and leaves binding to bindItem. bindItem builds a new PictureAdapter and a
 * new AudioAdapter for the row's nested grid and list on every bind. Tapping a row goes to
 * CourseEditClickListener with the row's position, and that listener reaches back into this
 * adapter's context to start editing.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CourseChapterEntity.DataBean;
import com.hc360.yellowpage.entity.CourseChapterEntity.DataBean.AudioListBean;
import com.hc360.yellowpage.entity.CourseChapterEntity.DataBean.PictureListBean;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CustomListView;
import com.hc360.yellowpage.view.MyGridview;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.letvcloud.cmf.utils.MD5Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 课程列表adapter
 */
public class CourseChapterAdapter extends BaseAdapter {

    /**
     * Package-visible because CourseEditClickListener reads it and casts it to the editing
     * activity, so the adapter has to be built with that activity.
     */
    Context context;
    private List<DataBean> items;

    public CourseChapterAdapter(Context context, List<DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the chapter itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseItemViewHolder holder;
        // Only a new row inflates the layout and looks up its children; a recycled row reuses the
        // holder kept in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_course_wear, null);
            holder = new CourseItemViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (CourseItemViewHolder) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }

    /**
     * Rebinds every part of the row from the item at this position, because a recycled view still
     * shows the last item it held.
     */
    private void bindItem(CourseItemViewHolder holder, int position) {
        DataBean dataBean = items.get(position);
        // The grid adapter is replaced when the row has pictures; otherwise it is cleared so a
        // recycled view does not keep the grid adapter it had before.
        if (dataBean.getPictureList() != null) {
            PictureAdapter pictureAdapter = new PictureAdapter(context, dataBean.getPictureList());
            holder.picturesGrid.setAdapter(pictureAdapter);
        } else {
            holder.picturesGrid.setAdapter(null);
        }
        // The title and labels come only from the first audio entry; with no audio list, the title
        // is set to empty and no labels are added.
        String title = "";
        String labelNames = "";
        if (dataBean.getAudioList() != null) {
            AudioAdapter audioAdapter = new AudioAdapter(context, dataBean.getAudioList());
            holder.soundsList.setAdapter(audioAdapter);
            title = dataBean.getAudioList().get(0).getDescription();
            labelNames = dataBean.getAudioList().get(0).getLabelnames();
        } else {
            holder.soundsList.setAdapter(null);
        }
        // A recycled row still holds the previous item's label views, so they are removed before
        // the new ones are added.
        holder.labelsLayout.removeAllViews();
        // A new listener is set on each bind so that a click carries this row's current position,
        // not the position the recycled view first showed.
        holder.itemLayout.setOnClickListener(new CourseEditClickListener(this, position));
        holder.titleView.setText(title);
        if (labelNames != null) {
            // Labels are split on commas, so "price,stock" gives two label views, "price" and
            // "stock", and a string with no comma gives one.
            String[] names = labelNames.split(",");
            for (String name : names) {
                View labelView = View.inflate(context, R.layout.iteam_label_text, null);
                TextView labelTv = (TextView) labelView.findViewById(R.id.talk_label_tv);
                labelTv.setText(name);
                holder.labelsLayout.addView(labelView);
            }
        }
    }

    /**
     * Caches the row's child views once per inflated row so that binding does not repeat
     * findViewById; it is stored as the row's tag.
     */
    public static class CourseItemViewHolder {
        public View itemView;
        public MyGridview picturesGrid;
        public CustomListView soundsList;
        private LinearLayout itemLayout;
        public TextView titleView;
        public LinearLayout labelsLayout;
        public LinearLayout actionLayout;
        private ImageView editImage;

        public CourseItemViewHolder(View convertView) {
            itemView = convertView;
            itemLayout = (LinearLayout) convertView.findViewById(R.id.item_ly);
            titleView = (TextView) convertView.findViewById(R.id.wear_title_tv);
            picturesGrid = (MyGridview) convertView.findViewById(R.id.pictures_gridview);
            soundsList = (CustomListView) convertView.findViewById(R.id.sounds_listview);
            labelsLayout = (LinearLayout) convertView.findViewById(R.id.labels_ly);
            actionLayout = (LinearLayout) convertView.findViewById(R.id.fl_customer_action);
            editImage = (ImageView) convertView.findViewById(R.id.edit_wear_img);
        }
    }


    /**
     * Inflates a new cell on every call, with no reuse; getItem and getItemId return fixed values,
     * so only getCount and getView carry data.
     */
    public class PictureAdapter extends BaseAdapter {

        private Context context;
        private List<PictureListBean> pictureList;

        public PictureAdapter(Context context, List<PictureListBean> pictureList) {
            this.context = context;
            this.pictureList = pictureList;
        }

        @Override
        public int getCount() {
            return pictureList.size();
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
            View view = View.inflate(context, R.layout.aty_sendcard_gvitem, null);
            if (pictureList != null) {
                if (position < pictureList.size()) {
                    ImageView imageView = (ImageView) view.findViewById(R.id.aty_sendcard_gvitem_iv_photo);
                    String imageUrl = pictureList.get(position).getUrl();
                    if (imageUrl.startsWith("http:/") || imageUrl.startsWith("https:/")) {
                        ImageLoader.getInstance().displayImage(imageUrl, imageView);
                    } else {
                        ImageLoader.getInstance().displayImage("file://" + imageUrl, imageView);
                    }
                }
            }
            return view;
        }
    }

    /**
     * Gives one SoundPlayerView per audio entry, each set with an address to play and the entry's
     * time length.
     */
    public class AudioAdapter extends BaseAdapter {

        private Context context;
        private List<AudioListBean> audioList;

        public AudioAdapter(Context context, List<AudioListBean> audioList) {
            this.context = context;
            this.audioList = audioList;
        }

        @Override
        public int getCount() {
            return audioList.size();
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
            View view = View.inflate(context, R.layout.item_sound_play, null);
            SoundPlayerView soundPlayerView = (SoundPlayerView) view.findViewById(R.id.sound_player);
            AudioListBean audioListBean = audioList.get(position);
            // Audio marked as coming from the network plays through a signed server URL; other
            // audio plays from its own url.
            if (audioListBean.isNetGet()) {
                // The sign is the MD5 of osVersion, the audio id, the type "4" and shortAppId
                // joined with no separators; for example "7", "12" and "ab" hash the string
                // "7124ab". The query carries the same osVersion, id and type next to the sign.
                StringBuilder sbMd5 = new StringBuilder();
                sbMd5.append(AppInfo.osVersion);
                sbMd5.append(audioListBean.getId()).append("4");
                sbMd5.append(ServerConfig.shortAppId);
                String md5Str = MD5Utils.getMD5String(sbMd5.toString());

                StringBuilder sb = new StringBuilder();
                sb.append(ServerConfig.audioFileUrl)
                        .append("?userid=").append(AppInfo.osVersion)
                        .append("&objectId=").append(audioListBean.getId()).append("&type=4")
                        .append("&sign=").append(md5Str);

                soundPlayerView.setAudio(sb.toString(), audioListBean.getTimeLength());
            } else {
                soundPlayerView.setAudio(audioList.get(position).getUrl(), audioList.get(position).getTimeLength());
            }
            return view;
        }
    }


}
