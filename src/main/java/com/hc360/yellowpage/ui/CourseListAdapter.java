/*
 * Binds one course row per CourseListEntity.DataBean. The select marker shows when the row's id
 * equals the id of the activity's selectedCourse. The cover, name, description, a relative
 * creation time and up to four comma-separated labels are then set. Each text or image is set only
 * when its source value is non-empty.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CourseListEntity;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

class CourseListAdapter extends com.joanzapata.android.QuickAdapter<CourseListEntity.DataBean> {
    final CourseManagerActivity activity;

    CourseListAdapter(final CourseManagerActivity activity, final Context context, final int n) {
        super(context, n);
        this.activity = activity;
    }

    @Override
    protected void convert(final com.joanzapata.android.BaseAdapterHelper helper, final CourseListEntity.DataBean dataBean) {
        final View selectView = helper.getView(R.id.select_view);
        // Compared by id rather than by reference, so the marker still matches after courses is
        // replaced by a fresh list from the server.
        if (activity.selectedCourse != null && activity.selectedCourse.getId() == dataBean.getId()) {
            selectView.setVisibility(View.VISIBLE);
        } else {
            selectView.setVisibility(View.GONE);
        }
        final String coverUrl = dataBean.getCoverUrl();
        if (coverUrl != null && !TextUtils.isEmpty(coverUrl)) {
            ImageLoader.getInstance().displayImage(coverUrl, (ImageView)helper.getView(R.id.item_lesson_img));
        }
        if (dataBean.getName() != null && !TextUtils.isEmpty(dataBean.getName())) {
            helper.setText(R.id.item_lesson_name, dataBean.getName());
        }
        if (dataBean.getDescription() != null && !TextUtils.isEmpty(dataBean.getDescription())) {
            helper.setText(R.id.item_lesson_finish, dataBean.getDescription());
        }
        if (dataBean.getCreatetime() != null) {
            helper.setText(R.id.item_lesson_teachername, DateTimeUtil.formatTimeAgo(dataBean.getCreatetime()));
        }
        // Starts as an empty array so a null or empty labelNames hides all four label views below.
        String[] split = new String[0];
        final String labelNames = dataBean.getLabelNames();
        if (labelNames != null && !TextUtils.isEmpty(labelNames)) {
            // For example, "a,b,c" gives three entries: children 0 to 2 show them and child 3 is
            // hidden. A fifth label or any after it is never shown.
            split = labelNames.split(",");
        }
        // Up to four label views are shown; unused ones are hidden
        final LinearLayout linearLayout = (LinearLayout)helper.getView(R.id.labels_ly);
        // labels_ly must hold at least four TextView children, because they are read by index.
        for (int i = 0; i < 4; ++i) {
            final TextView textView = (TextView)linearLayout.getChildAt(i);
            if (split.length > i) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(split[i]);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }
}
