/*
 * Binds a RecyclerView of teacher reviews, filling each row from one TeacherValuteModel.DataEntity
 * per position. Each row gets an avatar, a nickname, the URL-decoded review text, the chapter it
 * was posted under and a relative time. onCreateViewHolder and onBindViewHolder only delegate to
 * inflateHolder and bindHolder.
 */
package com.hc360.yellowpage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.TeacherValuteModel;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * 老师点评列表的adapter
 * */
public class ValuateAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference from the constructor, so changes the caller makes show after a notify
     * call; it must not be null once the list is laid out, since getItemCount reads its size.
     */
    public ArrayList<TeacherValuteModel.DataEntity> dataList = null;

    public ValuateAdapter(ArrayList<TeacherValuteModel.DataEntity> _datalist) {
        dataList = _datalist;
    }

    public static class ValuateHolder extends RecyclerView.ViewHolder{
        public ImageView headerImage;
        public TextView nameView;
        public TextView contentView;
        public TextView talkView;
        private final TextView timeView;

        public ValuateHolder(View v) {
            super(v);
            nameView=(TextView)v.findViewById(R.id.valute_name_tv);
            headerImage=(ImageView)v.findViewById(R.id.valute_header_img);
            contentView=(TextView)v.findViewById(R.id.valute_content_tv);
            talkView=(TextView)v.findViewById(R.id.valute_talk_tv);
            timeView=(TextView)v.findViewById(R.id.valute_time_tv);
        }
    }

    public ValuateHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teachervaluate_recycle_item, parent, false);
        ValuateHolder holder = new ValuateHolder(view);
        return holder;
    }

    public void bindHolder(ValuateHolder holder, final int position) {
       // The avatar loads from the header image URL through ImageLoader's shared instance, with no
       // placeholder set by this row.
       ImageLoader.getInstance().displayImage(dataList.get(position).getHeaderimg(),holder.headerImage);
        holder.nameView.setText(dataList.get(position).getNickname());
        // URLDecoder throws IllegalArgumentException on malformed % escapes. That is caught here,
        // and the content view then shows the raw content.
        try {
            // Null content shows as empty text. Otherwise decoding also turns '+' into a space, so
            // "a+b%21" shows as "a b!".
            if(dataList.get(position).getContent()==null){
                holder.contentView.setText("");
            }else{
                holder.contentView.setText(URLDecoder.decode(dataList.get(position).getContent(), "UTF-8"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            holder.contentView.setText(dataList.get(position).getContent());
        }
        // The chapter name follows a fixed prefix, so a null name shows as the prefix followed by
        // the text null.
        holder.talkView.setText("参与话题讨论:"+dataList.get(position).getChapterName());
        // Creation time is shown in the relative form that DateTimeUtil.formatTimeAgo returns.
        holder.timeView.setText(DateTimeUtil.formatTimeAgo(dataList.get(position).getCreatetime()));


    }



    @Override
    public int getItemCount() {
        return dataList.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates ValuateHolder instances.
        bindHolder((ValuateHolder) holder, position);
    }
}
