/*
 * On click, looks up the feed author through the user-center endpoint before commenting. The
 * creator's sourceUid is encrypted with RC4Utils and sent as the phone query parameter.
 * FeeddetailChapterSuccessListener opens the comment screen from the reply, and
 * FeeddetailChapterErrorListener ignores failures.
 */
package com.hc360.yellowpage.ui;

import android.net.Uri;
import android.view.View;

import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;

class FeeddetailChapterListener implements View.OnClickListener {

    final FeeddetailActivity activity;

    FeeddetailChapterListener(FeeddetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri.Builder builder = Uri.parse(ServerConfig.userCenterUrl).buildUpon();
        builder.appendQueryParameter("phone", RC4Utils.encrypt(activity.feedItem.creator.sourceUid));
        RequestHelper.getWithMediumTimeout(builder.toString(), "get_chapterlist", new FeeddetailChapterSuccessListener(this), new FeeddetailChapterErrorListener(this));
    }
}
