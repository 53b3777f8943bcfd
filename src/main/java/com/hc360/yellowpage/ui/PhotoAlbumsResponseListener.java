/*
 * Turns a JSON array of photo URL strings into album entries, each holding its URL and a user id
 * field, re-serialises the list to JSON and hands it to the activity's saveAlbum. An empty reply
 * saves nothing; a reply that parses to null or to an empty list still saves an empty JSON array.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.PhotoModel;
import com.hc360.yellowpage.utils.AppInfo;

import java.util.ArrayList;
import java.util.List;

class PhotoAlbumsResponseListener implements Response.Listener {
   final TeacherPhotoManagerActivity activity;

   PhotoAlbumsResponseListener(TeacherPhotoManagerActivity activity) {
      this.activity = activity;
   }

   public void saveAlbumUrls(String response) {
      if(!TextUtils.isEmpty(response)) {
         Gson gson = new Gson();
         ArrayList albums = new ArrayList();
         // The type token supplies ArrayList<String>, so Gson builds a list of strings.
         List urls = (List)gson.fromJson(response, (new PhotoUrlListTypeToken(this)).getType());
         if(urls != null && urls.size() > 0) {
            for(int i = 0; i < urls.size(); ++i) {
               PhotoModel.DataEntity.PhotoAlbumsEntity album = new PhotoModel.DataEntity.PhotoAlbumsEntity();
               album.setUrl((String)urls.get(i));
               album.setUserid(AppInfo.osVersion);
               albums.add(album);
            }
         }

         this.activity.saveAlbum(gson.toJson(albums));
      }

   }

   @Override
   public void onResponse(Object response) {
      this.saveAlbumUrls((String)response);
   }
}
