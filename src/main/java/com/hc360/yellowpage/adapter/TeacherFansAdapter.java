/*
 * Shows fans as a RecyclerView of rows, one per DataEntity, each a five-column grid of fan photos
 * with the row's subtime text. Each bind builds a new FansItemAdapter for that row's fans and sets
 * it on the grid. setEditMode stores the flag and notifies both the latest inner adapter and this
 * one.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.TeacherFansModel;
import com.hc360.yellowpage.view.MyGridview;

import java.util.ArrayList;

public class TeacherFansAdapter extends  RecyclerView.Adapter{

    private ArrayList<TeacherFansModel.DataEntity> fansList = new ArrayList<>();
    public boolean editMode = false;
    public Context context;
    /**
     * Set only in bindHolder, so it refers to the inner adapter of the most recently bound row and
     * is null before any bind.
     */
    private com.joanzapata.android.QuickAdapter<TeacherFansModel.DataEntity.FansEntity> fansAdapter;
    public TeacherFansAdapter(ArrayList<TeacherFansModel.DataEntity> _list, Context _context) {
        fansList = _list;
        context = _context;
    }

    public void setEditMode(boolean _mode){
        this.editMode = _mode;
        if (fansAdapter != null) {
            fansAdapter.notifyDataSetChanged();
        }
        this.notifyDataSetChanged();
    }
    public static class TeacherPhotoHolder extends RecyclerView.ViewHolder {
        public final MyGridview gridView;
        private final TextView timeView;
        public TeacherPhotoHolder(View itemView) {
            super(itemView);
            gridView = (MyGridview) itemView.findViewById(R.id.teacherphoto_item_gridview);
            // Overrides the column count of the grid layout, which PhotoAlbumAdapter also
            // inflates.
            gridView.setNumColumns(5);
            timeView = (TextView)itemView.findViewById(R.id.teacherphoto_item_time);
        }
    }

    public TeacherPhotoHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacherphoto_list, parent, false);
        TeacherPhotoHolder holder = new TeacherPhotoHolder(view);
        return holder;
    }

    public void bindHolder(TeacherPhotoHolder holder, final int position) {
        // A fresh inner adapter per bind keeps a recycled grid from showing the previous row's
        // fans.
        fansAdapter = new FansItemAdapter(this, context, R.layout.teacher_fans_item);

        fansAdapter.addAll(fansList.get(position).getFans());
        holder.gridView.setAdapter(fansAdapter);

        holder.timeView.setText(fansList.get(position).getSubtime());
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, because the field default is replaced by whatever the
        // constructor receives.
        return fansList.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindHolder((TeacherPhotoHolder) holder, position);
    }
}
