/*
 * TypeToken subclass capturing ArrayList<String> so Gson can parse the upload reply as a string
 * list.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class UploadImageListTypeToken extends TypeToken<ArrayList<String>> {
    final UploadResponseListener listener;

    UploadImageListTypeToken(UploadResponseListener listener) {
        this.listener = listener;
    }
}
