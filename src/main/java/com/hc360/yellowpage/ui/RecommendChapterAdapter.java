/*
 * QuickAdapter that binds each recommended chapter to a row: cover image, title and up to two
 * label tags. Label names and label ids are split by comma in parallel, and each visible tag gets
 * a click listener carrying the whole id array, so the i-th name is paired with the i-th id.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ChapterDetail;

/**
 * 文件描述：推荐课程列表适配器
 */

class RecommendChapterAdapter extends com.joanzapata.android.QuickAdapter<ChapterDetail.RecommendChapterListEntity> {
    final AudioPlayActivity activity;

    RecommendChapterAdapter(AudioPlayActivity activity, Context context, int layoutResId) {
        super(context, layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, ChapterDetail.RecommendChapterListEntity item) {
        helper.setImageUrl(R.id.recommd_img_iv, item.getCoverUrl());
        helper.setText(R.id.recommd_title_tv, item.getName());
        TextView tag1=helper.getView(R.id.recommd_tag1_tv);
        TextView tag2=helper.getView(R.id.recommd_tag2_tv);
        // Rows without label names skip tag setup entirely; if the row view is reused, its tags
        // keep the state from the item bound before.
        if (!TextUtils.isEmpty(item.getLabelnames())){
            String[] labelNames = item.getLabelnames().split(",");
            // Ids are split only when names exist; the label click listeners index this array at 0
            // and 1, so it needs as many entries as there are shown names.
            String[] labelIds = item.getLabelids().split(",");
            if (labelNames.length == 1) {
               tag1.setText(labelNames[0]);
                tag1.setVisibility(View.VISIBLE);
                tag2.setVisibility(View.GONE);
               tag1.setOnClickListener(new SingleLabelClickListener(this,labelIds));
            } else if (labelNames.length >= 2) {
                tag1.setText(labelNames[0]);
                tag2.setText(labelNames[1]);
                tag1.setVisibility(View.VISIBLE);
                tag2.setVisibility(View.VISIBLE);
                tag1.setOnClickListener(new FirstLabelClickListener(this,labelIds));
                tag2.setOnClickListener(new SecondLabelClickListener(this,labelIds));
            } else {
               // Names made only of commas split to an empty array, so for example "," hides both
               // tags.
               tag1.setVisibility(View.GONE);
                tag2.setVisibility(View.GONE);
            }
        }
    }
}
