/*
 * Lists study classes in a RecyclerView, one activity_studyreport_item card each with an image,
 * class name, sign-up region, start date, deadline date and sign-up count. Holders are built with
 * the listener set at that moment and report card taps with the adapter position. bindItem trims
 * date-time strings to their date part through datePart. It also catches any exception while
 * filling a card, so a bad entry leaves the card partly filled instead of failing.
 */
package com.hc360.yellowpage.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.StudyClassModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StudyClassAdapter extends RecyclerView.Adapter {


    /**
     * Replaced by the constructor argument, which must not be null because getItemCount reads it
     * without a check.
     */
    public ArrayList<StudyClassModel.MsgBodyEntity> studyClasses = new ArrayList<StudyClassModel.MsgBodyEntity>();

    private int selectedIndex = 0;
    private Context context;
    private Activity activity;
    private OnStudyItemClickListener listener;
    private List<String> labels;

    public static interface OnStudyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((StudyClassViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public StudyClassAdapter(ArrayList<StudyClassModel.MsgBodyEntity> mydataset, Context con) {
        studyClasses = mydataset;
        this.context = con;
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        activity = (Activity) con;
    }

    public StudyClassViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        StudyClassViewHolder holder = null;
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_studyreport_item, parent, false);
        // The listener passed here is the one set now; setting one later does not reach existing
        // holders.
        holder = new StudyClassViewHolder(rootView, listener);
        return holder;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    private static String datePart(String value) {
        if (value == null) {
            return "";
        }
        // A value of 10 characters or fewer is returned unchanged, while a 19-character date-time
        // keeps its first 10.
        return value.length() > 10 ? value.substring(0, 10) : value;
    }

    public void bindItem(final StudyClassViewHolder holder, int position) {
        // An index past the list's end throws inside the try below and is caught there.
        if (null != studyClasses && studyClasses.size() > 0) {
            try{
                StudyClassModel.MsgBodyEntity studyClassModel = studyClasses.get(position);
                // Universal Image Loader fetches the image asynchronously into the holder's view.
                ImageLoader.getInstance().displayImage(studyClassModel.getImgUrl(), holder.image);

                holder.title.setText(studyClassModel.getClassName());
                holder.content.setText("报名地区:" + studyClassModel.getArea());
                // Keeps the first ten characters, the date part of a "yyyy-MM-dd HH:mm:ss" value.
                // A shorter string is shown whole, and a null one as empty.
                holder.beginTime.setText("上课时间：" + datePart(studyClassModel.getStarttime()));
                holder.endTime.setText("报名截止时间：" + datePart(studyClassModel.getDeadline()));
                // Appending "" turns the count into a String, so the CharSequence overload of
                // setText runs. An int passed directly would be taken as a string resource id.
                holder.reportNum.setText(studyClassModel.getPeopleCnt() + "");
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public void setOnItemClickListener(OnStudyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return studyClasses.size();
    }


    public static class StudyClassViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnStudyItemClickListener listener;
        public View rootView;

        private ImageView image;
        private TextView title;
        private TextView content;
        private TextView beginTime;
        private TextView endTime;
        private TextView reportButton;
        private TextView reportNum;

        public StudyClassViewHolder(View itemView, OnStudyItemClickListener listener) {
            super(itemView);
            this.rootView = itemView;
            this.listener = listener;

            reportNum = (TextView) itemView.findViewById(R.id.item_report_num);
            reportButton = (TextView) itemView.findViewById(R.id.item_report_btn);
            endTime = (TextView) itemView.findViewById(R.id.item_study_endtime);
            beginTime = (TextView) itemView.findViewById(R.id.item_study_begintime);
            content = (TextView) itemView.findViewById(R.id.item_study_content);
            title = (TextView) itemView.findViewById(R.id.item_study_title);
            image = (ImageView) itemView.findViewById(R.id.item_study_img);

            // Taps anywhere on the card reach onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the item has no
                // current position; it is passed on unchecked.
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
