/*
 * Binds each recommended chapter row: the cover image, the title, and up to two tag labels taken
 * from the comma-separated labelnames string. Every branch sets both tag visibilities, because
 * recycled rows would otherwise keep tags from a previous item.
 */
package com.hc360.yellowpage.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ChapterDetail;

class RecommendChapterAdapter extends QuickAdapter<ChapterDetail.RecommendChapterListEntity> {
  final VideoPlayFragment fragment;

  RecommendChapterAdapter(VideoPlayFragment fragment, Context context, int layoutResId) {
    super(context, layoutResId);
    this.fragment = fragment;
  }

  @Override
  protected void convert(BaseAdapterHelper helper, ChapterDetail.RecommendChapterListEntity item) {
    helper.setImageUrl(R.id.recommd_img_iv,item.getCoverUrl());
    helper.setText(R.id.recommd_title_tv,item.getName());
    TextView tagLabel1 = (TextView)helper.getView(R.id.recommd_tag1_tv);
    TextView tagLabel2 = (TextView)helper.getView(R.id.recommd_tag2_tv);
    // When labelnames is empty, both tag views are hidden.
    if(!TextUtils.isEmpty(item.getLabelnames())){
      String labelNames = item.getLabelnames();
      // split drops trailing empty strings. So "a," yields one tag, and "," yields an empty array
      // that falls through to the last branch and hides both tags.
      String[] labelNameArray = labelNames.split(",");
      if(labelNameArray.length == 1){
        tagLabel1.setText(labelNameArray[0]);
        tagLabel1.setVisibility(View.VISIBLE);
        tagLabel2.setVisibility(View.GONE);
      }else if(labelNameArray.length >= 2){
        tagLabel1.setText(labelNameArray[0]);
        tagLabel2.setText(labelNameArray[1]);
        tagLabel1.setVisibility(View.VISIBLE);
        tagLabel2.setVisibility(View.VISIBLE);
      }else{
        tagLabel1.setVisibility(View.GONE);
        tagLabel2.setVisibility(View.GONE);
      }
    }else{
      tagLabel1.setVisibility(View.GONE);
      tagLabel2.setVisibility(View.GONE);
    }
  }
}
