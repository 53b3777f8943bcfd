/*
 * Fills the chapter edit form from a chapter detail reply. On code 200 it stores the data on the
 * activity, sets the title and turns the label name and id strings into lists for showLabels. It
 * then shows the cover, records the owning course and lists the chapter when it carries media. Any
 * exception, such as a null data field, is only printed, and fields set before it stay set.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.hc360.yellowpage.utils.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

class ChapterResponseListener implements Response.Listener<Object> {
    final CourseManagerEditActivity activity;

    ChapterResponseListener(final CourseManagerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        this.handleChapterData((String)response);
    }

    public void handleChapterData(final String response) {
        try {
            final CourseChapterEntity courseChapterEntity = new Gson().fromJson(response, CourseChapterEntity.class);
            if (courseChapterEntity.getCode() == 200) {
                this.activity.chapterEntity = courseChapterEntity.getData();
                this.activity.titleEdit.setText(this.activity.chapterEntity.getName());
                // Both label lists are assigned before showLabels is called on the next line, so
                // that method sees the new names and ids.
                this.activity.labelNames = AppUtils.splitToList(this.activity.chapterEntity.getLabelnames());
                activity.labelIds = AppUtils.splitToList(this.activity.chapterEntity.getLabelids());
                this.activity.showLabels();
                // coverUrl and the image change only when the reply has a non-empty URL; otherwise
                // any earlier value on the activity is kept.
                if (activity.chapterEntity.getCoverUrl() != null && !TextUtils.isEmpty(activity.chapterEntity.getCoverUrl())) {
                    activity.coverUrl = this.activity.chapterEntity.getCoverUrl();
                    ImageLoader.getInstance().displayImage(this.activity.chapterEntity.getCoverUrl(), this.activity.coverImg);
                }
                // The course id is stored as text at the same index as its name in
                // dependCourseNames; these are appended, not replacing earlier entries.
                activity.dependCourseIds.add(this.activity.chapterEntity.getCourseid() + "");
                activity.dependCourseNames.add(this.activity.chapterEntity.getCourseName());
                activity.selectCourseTv.setText(this.activity.chapterEntity.getCourseName());
                // The chapter joins the courseware list only when it has at least one picture or
                // one audio item, and only then is the picker layout hidden. If both lists are
                // null or empty, the list and the picker stay as they were.
                if ((this.activity.chapterEntity.getPictureList() != null && this.activity.chapterEntity.getPictureList().size() >= 1) || (this.activity.chapterEntity.getAudioList() != null && this.activity.chapterEntity.getAudioList().size() >= 1)) {
                    this.activity.chapterList.add(this.activity.chapterEntity);
                    this.activity.chapterAdapter.notifyDataSetChanged();
                    this.activity.selectCoursewareLayout.setVisibility(View.GONE);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
