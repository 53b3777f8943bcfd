/*
 * On tap, opens CommentDialogFragment for the current chapter, with the chapter and course ids
 * from chapterDetail, but only when AppInfo.deviceId is set.
 */
package com.hc360.yellowpage.fragment;

import android.text.TextUtils;
import android.view.View;

import com.hc360.yellowpage.ui.CommentDialogFragment;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ToastHelper;

class CommentClickListener2 implements View.OnClickListener {
   final VideoPlayFragment fragment;
  CommentClickListener2(VideoPlayFragment owner){fragment=owner;}
    @Override
    public void onClick(View view) {
        // A null or empty deviceId counts as not logged in, so a toast is shown and no dialog
        // opens.
        if(TextUtils.isEmpty(AppInfo.deviceId)||AppInfo.deviceId==null){
            ToastHelper.getInstance().show("请登录后再评论！");
            return;
        }
        new CommentDialogFragment(fragment.chapterDetail.getId(),fragment.chapterDetail.getCourseid()).show(fragment.getFragmentManager(), "dialog_fragment");
    }
}
