/*
 * Lists downloaded video entries, showing each LeDownloadInfo with its file name, its size in
 * megabytes and an image that ImageLoader loads from its getString1 value. Each bound row gets new
 * IconClickListener and RightClickListener2 objects holding this adapter, the row and its
 * position. They read the listener field only when tapped, so setListener can be called before or
 * after rows appear. The right action area is sized to the width passed to the constructor.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.lecloud.sdk.download.info.LeDownloadInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class VideoListAdapter extends BaseAdapter {
    private List<LeDownloadInfo> items;
    private Context context;
    /**
     * 右侧操作区的宽度
     */
    private int itemWidth;

    public VideoListAdapter(Context context, List<LeDownloadInfo> items, int itemWidth) {
        this.context = context;
        this.items = items;
        this.itemWidth = itemWidth;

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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VideoViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_video_native_layout, null);
            holder = new VideoViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VideoViewHolder) convertView.getTag();
        }

        LeDownloadInfo item = items.get(position);
        holder.name.setText(item.getFileName());
        // The byte count is divided by 1024 * 1024 = 1048576 before "MB" is appended, so 10485760
        // bytes is reported as 10 megabytes.
        holder.size.setText((item.getFileLength() / (1024 * 1024)) + "MB");
        ImageLoader.getInstance().displayImage(item.getString1(),holder.icon);
        // Listeners are replaced on each bind because a recycled row may now stand for a different
        // position; keeping the old one would report the wrong index.
        holder.icon.setOnClickListener(new IconClickListener(this, convertView, position));
        // -1 is MATCH_PARENT, so the right area fills the row's height while its width is fixed to
        // itemWidth.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, -1);
        holder.rightItem.setLayoutParams(params);
        holder.rightItem.setOnClickListener(new RightClickListener2(this, convertView, position));
        return convertView;
    }

    /**
     * 生成视频缩略图
     */
    private Bitmap createThumbnail(String videoPath, int width, int height, int kind) {
        // Takes a frame from the video at videoPath at the given thumbnail kind, then scales and
        // center-crops it to width by height. OPTIONS_RECYCLE_INPUT lets the intermediate frame
        // bitmap be recycled once the crop is made.
        return ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(videoPath, kind), width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    public interface ItemActionListener {
        void onIconClick(View v, int position);

        void onRightClick(View v, int position);
    }

    public static class VideoViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView size;
        public TextView status;
        public View rootView;

        public RelativeLayout leftItem;
        public TextView rightText;
        public RelativeLayout rightItem;

        public VideoViewHolder(View rootView) {
            this.rootView = rootView;
            this.icon = (ImageView) rootView.findViewById(R.id.ivIcon);
            this.name = (TextView) rootView.findViewById(R.id.tvName);
            this.size = (TextView) rootView.findViewById(R.id.tvDownloadPerSize);
            this.status = (TextView) rootView.findViewById(R.id.tvStatus);


            this.leftItem = (RelativeLayout) rootView.findViewById(R.id.item_left);
            this.rightText = (TextView) rootView.findViewById(R.id.item_right_txt);
            this.rightItem = (RelativeLayout) rootView.findViewById(R.id.item_right);


        }

    }

    /**
     * Package-visible so the two click listener classes can read it at tap time; null means taps
     * are ignored.
     */
    ItemActionListener listener;

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }
}
