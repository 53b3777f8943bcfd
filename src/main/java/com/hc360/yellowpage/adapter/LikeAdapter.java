/*
 * Shows the names of users who liked an item, one TextView per Like, reusing rows through a
 * LikeViewHolder kept in the view tag. Count and items come straight from the list passed to the
 * constructor, which is stored as given and must be non-null.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.umeng.comm.core.beans.Like;

import java.util.List;

public class LikeAdapter extends BaseAdapter {
    private Context context;
    private List<Like> likes;
    public LikeAdapter(Context context, List<Like> likes){
        this.context = context;
        this.likes = likes;
    }

    @Override
    public int getCount() {
        return likes.size();
    }

    @Override
    public Object getItem(int position) {
        return likes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LikeViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_gv, null);
            holder = new LikeViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (LikeViewHolder) convertView.getTag();
        }
        // Every name except the last gets a trailing comma, so three likes read A, B, C with
        // nothing after C.
        if(position == likes.size() - 1){
            holder.titleView.setText(likes.get(position).creator.name);
        }else{
            holder.titleView.setText(likes.get(position).creator.name+",");
        }


        return convertView;
    }
    /**
     * Caches the single title view of a row so recycled rows skip findViewById.
     */
    private class LikeViewHolder{
        private TextView titleView;
    }
}
