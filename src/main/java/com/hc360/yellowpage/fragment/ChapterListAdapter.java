/*
 * Renders each chapter row of the horizontal play list with the chapter's name. The row whose
 * position equals VideoPlayFragment.selectedIndex gets an accent text color and a visible play
 * tag.
 */
package com.hc360.yellowpage.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ChapterListModel;

class ChapterListAdapter extends QuickAdapter<ChapterListModel> {
  final VideoPlayFragment fragment;

  ChapterListAdapter(VideoPlayFragment fragment, Context context, int layoutResId) {
    super(context, layoutResId);
    this.fragment = fragment;
  }

  @Override
  protected void convert(BaseAdapterHelper helper, ChapterListModel item) {
    helper.setText(R.id.item_name, item.getName());
    TextView title = (TextView) helper.getView(R.id.item_name);
    TextView iconLabel = (TextView)helper.getView(R.id.play_tag);
    // Highlight the chapter that is currently selected
    if(helper.getPosition() == fragment.selectedIndex){
      // Both branches reset the color and the tag visibility because rows are recycled, and a
      // reused row would otherwise keep an old highlight. For example, with selectedIndex 2, only
      // position 2 gets the accent and every other row gets the normal color.
      title.setTextColor(Color.parseColor("#ff7b00"));
      iconLabel.setVisibility(View.VISIBLE);
    }else{
      title.setTextColor(Color.parseColor("#333333"));
      // INVISIBLE keeps the tag's space, so chapter names stay aligned between highlighted and
      // plain rows.
      iconLabel.setVisibility(View.INVISIBLE);
    }
  }
}
