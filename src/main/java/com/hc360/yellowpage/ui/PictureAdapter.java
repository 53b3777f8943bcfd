package com.hc360.yellowpage.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hc360.yellowpage.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/** One grid cell for each entry in activity.pictures: server pictures by URL, picked ones from file. */
class PictureAdapter extends BaseAdapter {
    final CourseManagerSoundEditActivity activity;

    PictureAdapter(CourseManagerSoundEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.pictures == null ? 0 : activity.pictures.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(activity, R.layout.aty_sendcard_gvitem, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.aty_sendcard_gvitem_iv_photo);
        String url = activity.pictures.get(position).getUrl();
        if (url.startsWith("http:/") || url.startsWith("https:/")) {
            ImageLoader.getInstance().displayImage(url, imageView);
        } else {
            ImageLoader.getInstance().displayImage("file://" + url, imageView);
        }
        return view;
    }
}
