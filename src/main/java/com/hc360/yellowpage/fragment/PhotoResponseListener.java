/*
 * Parses an album page with Gson and, on code 200, appends its photos to the fragment's list,
 * records the page count and ends both the refresh and load-more indicators.
 */
package com.hc360.yellowpage.fragment;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.PhotoModel;

class PhotoResponseListener implements Response.Listener {

    final TeacherPhotoFragment owner;

    PhotoResponseListener(TeacherPhotoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object o) {
        final String response = (String)o;
        handlePhotoResponse(response);
    }

    public void handlePhotoResponse(final String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                owner.photoModel = gson.fromJson(json, PhotoModel.class);
                // startDate is stored before the code check, so a non-200 reply still replaces the
                // value kept in the fragment.
                owner.startDate = owner.photoModel.getStartDate();
                if (owner.photoModel.getCode() == 200) {
                    owner.totalPages = owner.photoModel.getTotalPage();

                    // Pages accumulate: nothing is cleared here, so each accepted reply makes the
                    // list longer.
                    owner.photos.addAll(owner.photoModel.getData());
                    owner.photoAdapter.notifyDataSetChanged();
                    owner.photoListView.refreshComplete();
                    owner.photoListView.loadMoreComplete();
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
