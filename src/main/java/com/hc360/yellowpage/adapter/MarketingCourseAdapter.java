/*
 * Adapts a list of marketing courses for an AdapterView, inflating item_marketing_course only when
 * no view is available to recycle and keeping a CourseViewHolder in the view's tag. Each call to
 * getView fills only the title, progress text and picture. The holder also finds the message,
 * course area and friend grid views, which getView leaves as inflated.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.MarketingCourseEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MarketingCourseAdapter extends BaseAdapter {
    private Context context;
    private List<MarketingCourseEntity> courses;

    public MarketingCourseAdapter(Context context, List<MarketingCourseEntity> courses) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int i) {
        return courses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CourseViewHolder holder;
        // A null convertView means there is no view to recycle, so a new one is inflated and its
        // holder stored in the tag; otherwise the stored holder is reused, skipping findViewById.
        if (view == null) {
            view = View.inflate(context, R.layout.item_marketing_course, null);
            holder = new CourseViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (CourseViewHolder) view.getTag();
        }
        holder.title.setText(courses.get(i).getCourseTitle());
        holder.progress.setText(courses.get(i).getCourseProgress());
        holder.progress.setText(courses.get(i).getCourseProgress());
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Each bind asks ImageLoader for the current course picture, replacing whatever a recycled
        // view showed.
        imageLoader.displayImage(courses.get(i).getCoursePicture(), holder.photo);

        return view;
    }

    public static class CourseViewHolder{
        public View itemView;
        public ImageView photo;
        public TextView title;
        public TextView message;
        public TextView progress;
        public LinearLayout courseLayout;
        public GridView friendsList;
        public CourseViewHolder(View itemView) {
            this.itemView = itemView;
            photo = (ImageView)itemView.findViewById(R.id.course_photo);
            title = (TextView)itemView.findViewById(R.id.course_title);
            message = (TextView)itemView.findViewById(R.id.course_message);
            progress = (TextView)itemView.findViewById(R.id.course_progress);
            courseLayout = (LinearLayout)itemView.findViewById(R.id.marketing_course);
            friendsList = (GridView)itemView.findViewById(R.id.course_frends_list);
        }
    }
}
