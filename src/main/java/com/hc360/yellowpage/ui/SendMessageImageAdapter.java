/*
 * Grid adapter for the images chosen for a post: one cell per selected path, plus a trailing add
 * cell while fewer than nine are chosen. Each getView call inflates a new cell and, for image
 * positions, loads the file through ImageLoader.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hc360.yellowpage.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/*
 *  Adapter for send feed activity's image gridview
 */
class SendMessageImageAdapter extends BaseAdapter {
    final SendMessageActivity activity;

    SendMessageImageAdapter(SendMessageActivity activity){
        this.activity = activity ;
    }

    @Override
    public int getCount() {
        // Example: a null list gives 1 (only the add cell), 3 paths give 4, and 9 paths give 9
        // with no add cell.
        return (activity.selectedImagePaths == null) ? 1 : (activity.selectedImagePaths.size() < 9) ? activity.selectedImagePaths
                .size()+1 : activity.selectedImagePaths.size();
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
        View imageItem = View.inflate(activity, R.layout.aty_sendcard_gvitem, null);
        // Positions at or past the path count are the add cell and are returned as inflated.
        if (activity.selectedImagePaths != null && position < activity.selectedImagePaths.size()) {
            ImageView image = (ImageView) imageItem
                    .findViewById(R.id.aty_sendcard_gvitem_iv_photo);
            // 显示图片
            ImageLoader.getInstance().displayImage("file://" + activity.selectedImagePaths.get(position),image);
        }
        return imageItem;
    }


}
