/*
 * Shows a photo album as a RecyclerView of rows, one per DataEntity, each holding a grid of photos
 * and a creation time. Binding a row builds a fresh PhotoItemAdapter for that row's photos. The
 * cells read editMode and selectedIds from this adapter, and their checkbox listeners write into
 * selectedIds, so one selection list spans every row. setEditMode and refresh push changes into
 * both levels.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.PhotoModel;
import com.hc360.yellowpage.view.MyGridview;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumAdapter extends RecyclerView.Adapter  {

    public List<PhotoModel.DataEntity> dataList = new ArrayList<>();
    public Context context;
    public boolean editMode = false;
    /**
     * Holds only the inner adapter made by the latest bindHolder call; earlier rows keep their own
     * adapters in their grids.
     */
    private com.joanzapata.android.QuickAdapter<PhotoModel.DataEntity.PhotoAlbumsEntity> albumAdapter;
    /**
     * Ids of checked photos across all rows, added and removed by PhotoCheckListener;
     * getSelectedIds returns this same list, not a copy.
     */
    List<Integer>selectedIds=new ArrayList<Integer>();


    public PhotoAlbumAdapter(List<PhotoModel.DataEntity> _list, Context _context) {
        dataList = _list;
        context = _context;
    }

    /**
     * Notifying this adapter rebinds every visible row, and each rebind builds a new cell adapter
     * that reads the new editMode to show or hide its checkboxes.
     */
    public void setEditMode(boolean _mode){
        this.editMode = _mode;
        if(albumAdapter!=null){
            albumAdapter.notifyDataSetChanged();
        }
        this.notifyDataSetChanged();
    }

    public List<Integer> getSelectedIds(){
        return selectedIds;
    }

    /**
     * Call only after a row has been bound, because albumAdapter is first set in bindHolder.
     */
    public void refresh(){
        albumAdapter.notifyDataSetChanged();
        this.notifyDataSetChanged();
    }

    public static class PhotoAlbumHolder extends RecyclerView.ViewHolder {
        public final MyGridview gridView;
        private final TextView timeView;
        public PhotoAlbumHolder(View _view) {
            super(_view);
            gridView = (MyGridview) _view.findViewById(R.id.teacherphoto_item_gridview);
            timeView = (TextView)_view.findViewById(R.id.teacherphoto_item_time);
        }
    }

    public PhotoAlbumHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacherphoto_list, parent, false);
        PhotoAlbumHolder holder = new PhotoAlbumHolder(view);
        return holder;
    }

    public void bindHolder(PhotoAlbumHolder holder, final int position) {
        albumAdapter=new PhotoItemAdapter(this,context,R.layout.teacher_photo_item,position);
        albumAdapter.addAll(dataList.get(position).getPhotoAlbums());
        holder.gridView.setAdapter(albumAdapter);
        holder.timeView.setText(dataList.get(position).getCreatetime());
        // The time label shows only when the row has photos; a null or empty photo list hides it.
        if(dataList.get(position).getPhotoAlbums()!=null && dataList.get(position).getPhotoAlbums().size()>0){
            holder.timeView.setVisibility(View.VISIBLE);
        }else {
            holder.timeView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindHolder((PhotoAlbumHolder) holder, position);
    }
}
