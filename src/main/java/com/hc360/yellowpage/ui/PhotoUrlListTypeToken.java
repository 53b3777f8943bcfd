/*
 * Carries the ArrayList<String> type so Gson can parse a JSON array into a list of strings.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PhotoUrlListTypeToken extends TypeToken<ArrayList<String>> {
   final PhotoAlbumsResponseListener albumListener;

   PhotoUrlListTypeToken(PhotoAlbumsResponseListener albumListener) {
      this.albumListener = albumListener;
   }
}
