/*
 * Handles an image upload reply: it parses the body as a JSON string array, pairs the first local
 * path with the first returned entry in an ImageUploadItem, stores the whole array on the
 * activity, hides the loading indicator and gives the item to the editor.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.view.ImageUploadItem;

import java.util.ArrayList;
import java.util.List;

class UploadResponseListener implements Response.Listener {
    final QuestionCommentActivity activity;
    final List imagePaths;

    UploadResponseListener(QuestionCommentActivity activity, List imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public void onResponse(Object response) {
        handleUploadResponse((String) response);
    }

    public void handleUploadResponse(String result) {
        // A null or empty body returns at once and leaves the loading indicator showing.
        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            ArrayList uploaded;
            ImageUploadItem item;
            try {
                uploaded = (ArrayList) gson.fromJson(result, new UploadImageListTypeToken(this).getType());
                item = new ImageUploadItem((String) imagePaths.get(0), (String) uploaded.get(0));
            } catch (RuntimeException e) {
                activity.hideLoading();
                return;
            }
            activity.uploadedImages = uploaded;
            // The loading HUD is hidden before the item is added to the editor.
            activity.hideLoading();
            activity.editText.setUploadPath(item);
        }
    }
}
