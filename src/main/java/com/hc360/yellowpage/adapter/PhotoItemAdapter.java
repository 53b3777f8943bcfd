/*
 * Binds one photo cell inside a PhotoAlbumAdapter row: it sizes a square image from the screen
 * width, loads the photo, wires a tap to the photo viewer, and shows a selection checkbox only
 * while the parent is in edit mode. Checkbox state is read from and written to the parent's
 * selectedIds, so it survives cell reuse and row rebinds.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.PhotoModel;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class PhotoItemAdapter extends com.joanzapata.android.QuickAdapter<PhotoModel.DataEntity.PhotoAlbumsEntity> {
    final  PhotoAlbumAdapter adapter;
    final int position;

    PhotoItemAdapter(PhotoAlbumAdapter photoalbumAdapter,Context context, int resId,int position) {
        super(context, resId);
        this.adapter = photoalbumAdapter;
        this.position=position;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, PhotoModel.DataEntity.PhotoAlbumsEntity photoalbumsentity) {
        ImageView photoImageView = (ImageView) helper.getView(R.id.imageview_item);
        CheckBox checkBox=(CheckBox)helper.getView(R.id.techer_checkBox);
        ViewGroup.LayoutParams layoutParams = photoImageView.getLayoutParams();
        // The square side is a third of the screen width less 30 dp. For example, on a 1080-pixel
        // screen where dip2px(30) gives 90, the side is 360 - 90 = 270 pixels.
        int width = ScreenUtils.getScreenWidth(adapter.context)/3-AppUtils.dip2px(30.0F,context);
        layoutParams.width = width;
        layoutParams.height = width;
        photoImageView.setLayoutParams(layoutParams);
        ImageLoader.getInstance().displayImage(photoalbumsentity.getUrl(), photoImageView);
        final ArrayList<String> imageList=new ArrayList<String>();
        imageList.add(photoalbumsentity.getUrl());
        photoImageView.setOnClickListener(new PhotoImageClickListener(this, imageList));
        if(adapter.editMode){
            checkBox.setVisibility(View.VISIBLE);
        }else{
            checkBox.setVisibility(View.GONE);
        }
        checkBox.invalidate();
        // Each bind replaces the listener so checks act on this cell's photo, and shows whether
        // that photo is selected.
        checkBox.setOnCheckedChangeListener(null);
        // Clearing the listener first keeps this setChecked from firing the previous photo's
        // listener on a reused cell, which would change selectedIds for the wrong id.
        checkBox.setChecked(adapter.selectedIds.contains(photoalbumsentity.getId()));
        checkBox.setOnCheckedChangeListener(new PhotoCheckListener(this,photoalbumsentity));

    }
}
