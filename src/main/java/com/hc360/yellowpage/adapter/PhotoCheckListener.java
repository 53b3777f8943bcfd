/*
 * Keeps the album adapter's shared selectedIds list in step with one photo cell's checkbox, adding
 * the photo id on check and removing it on uncheck.
 */
package com.hc360.yellowpage.adapter;

import android.widget.CompoundButton;

import com.hc360.yellowpage.entity.PhotoModel;

class PhotoCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PhotoItemAdapter adapter;
    final PhotoModel.DataEntity.PhotoAlbumsEntity entity;

    PhotoCheckListener(PhotoItemAdapter photoItemAdapter, PhotoModel.DataEntity.PhotoAlbumsEntity photoalbumsentity) {
        this.adapter = photoItemAdapter;
        this.entity = photoalbumsentity;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        if (isCheck) {
            adapter.adapter.selectedIds.add(entity.getId());
        } else {
            // Boxing the id makes remove match by value; passing the raw int would remove by index
            // instead.
            adapter.adapter.selectedIds.remove(Integer.valueOf(entity.getId()));
        }
    }
}
