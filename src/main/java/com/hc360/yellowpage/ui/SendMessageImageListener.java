package com.hc360.yellowpage.ui;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.ImageResponse;

import com.hc360.yellowpage.utils.ToastHelper;

import java.util.Arrays;

/**
 * One listener per uploaded image. Each writes its result into its own index of the shared images
 * array.
 */
class SendMessageImageListener extends Listeners.SimpleFetchListener<ImageResponse> {
    final int index ;
    final ImageItem[] images ;
    final FeedItem feedItem ;
    final SendMessageActivity activity ;
    SendMessageImageListener(SendMessageActivity activity ,ImageItem[] image,int index ,FeedItem feedItem){
        this.activity = activity ;
        this.images = image ;
        this.index = index ;
        this.feedItem = feedItem ;
    }

    @Override
    public void onComplete(ImageResponse response) {
        handleImageResponse(response);
    }

    public void handleImageResponse( ImageResponse response) {
        if (response.errCode == 0) {// 上传图片成功
            ImageItem item = response.result;
            images[index] = item;
        }
        // pendingCount counts every finished upload, successful or not, so a failed upload
        // still lets the total reach the selected count.
        activity.pendingCount++;

        // When the finished count reaches the number of selected paths, the post goes out if
        // every image uploaded; otherwise the failure is shown so the user can send again.
        if (activity.pendingCount == activity.selectedImagePaths.size()&&images.length >0) {// 所有图片都成功就发送帖子
            if (Arrays.asList(images).contains(null)) {
                activity.dismissProgress();
                activity.titleLabel.setText("发布");
                ToastHelper.getInstance().show("发帖失败,重新发送");
            } else {
                activity.postFeedWithImages(feedItem,images);
            }
        }
    }
}
