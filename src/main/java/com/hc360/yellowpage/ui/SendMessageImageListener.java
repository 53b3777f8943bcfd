package com.hc360.yellowpage.ui;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.ImageResponse;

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
            // pendingCount counts only successful uploads, so a failed upload keeps the total
            // short of the selected count.
            activity.pendingCount++;
        }

        // The post goes out when the success count reaches the number of selected paths. For
        // example, the third success out of 3 sends it.
        if (activity.pendingCount == activity.selectedImagePaths.size()&&images.length >0) {// 所有图片都成功就发送帖子
            activity.postFeedWithImages(feedItem,images);
        }
    }
}
