/*
 * Grid click handler for the post image cells. A tap on the trailing add cell opens the
 * multi-image picker, capped at nine and preloaded with the current selection; a tap on an image
 * opens the full-size preview at that position. Both start with request code 99, so the activity's
 * result handler receives either reply.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

class SendMessageImageClickListener implements AdapterView.OnItemClickListener {
    final SendMessageActivity activity;
    SendMessageImageClickListener(SendMessageActivity activity){
        this.activity = activity ;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: with 3 paths the add cell sits at position 3 and opens the picker, while
        // positions 0 to 2 open the preview.
        if (position == activity.selectedImagePaths.size() && activity.selectedImagePaths.size() != 9) { // 如果“增加按钮形式的”按钮的位置
            Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
            // 是否显示拍摄图片
            intent.putExtra("show_camera", true);
            // 最大可选择图片数量
            intent.putExtra("max_select_count", 9);
            // 选择模式
            intent.putExtra("select_count_mode", 1);
            // 默认选择
            if(activity.selectedImagePaths!=null && activity.selectedImagePaths.size()>0){
                // The current paths are passed only when there is at least one, so the picker
                // starts with them already selected.
                intent.putExtra("default_list", activity.selectedImagePaths);
            }
            activity.startActivityForResult(intent, 99);
        }else{ // 查看大图
            Intent intent = new Intent(activity, PreViewPagerActivity.class);
            intent.putStringArrayListExtra("imglist", activity.selectedImagePaths);
            intent.putExtra("imgposition", position);
            activity.startActivityForResult(intent, 99);
        }
    }
}
