/*
 * Lists sound files in a ListView, one row per SoundFileEntity inflated from item_sound_file_list,
 * showing the name, a selection mark and a formatted size. Rows are recycled through a
 * SoundFileViewHolder kept in the view tag. setFiles swaps in a whole new list and redraws it.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.SoundFileEntity;
import com.hc360.yellowpage.utils.AppUtils;

import java.util.List;

public class SoundFileAdapter extends BaseAdapter {
    /**
     * Must not be null, because getCount calls size() on it. The reference is kept rather than
     * copied, so changes made by the caller appear after notifyDataSetChanged.
     */
    private List<SoundFileEntity> files;
    private Context context;

    public SoundFileAdapter(Context context, List<SoundFileEntity> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SoundFileViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_sound_file_list, null);
            viewHolder = new SoundFileViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SoundFileViewHolder) convertView.getTag();
        }

        viewHolder.titleText.setText(files.get(position).getFileName());

        // Both branches set visibility because a recycled row may still show the mark from the
        // file it displayed before.
        if (files.get(position).getHasSelect()) {
            viewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedIcon.setVisibility(View.GONE);
        }

        // Only sizes above 0 are formatted and shown; 0 or a negative value hides the line.
        // Setting visibility in both branches stops a recycled row from showing the previous
        // file's size.
        if (files.get(position).getSize() > 0) {
            viewHolder.sizeText.setVisibility(View.VISIBLE);
            String size = AppUtils.formatFileSize(files.get(position).getSize());
            viewHolder.sizeText.setText(size);
        } else {
            viewHolder.sizeText.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setFiles(List<SoundFileEntity> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    public static class SoundFileViewHolder {
        public View itemView;
        public TextView titleText;
        public ImageView selectedIcon;
        public TextView sizeText;

        public SoundFileViewHolder(View itemView) {
            this.itemView = itemView;
            this.titleText = (TextView) itemView.findViewById(R.id.tittle_text);
            this.selectedIcon = (ImageView) itemView.findViewById(R.id.select_img);
            this.sizeText = (TextView) itemView.findViewById(R.id.size_tv);
        }
    }

}
