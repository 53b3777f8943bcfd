/*
 * Shows marketing courses in a RecyclerView, each row with a cover image, title, description,
 * divider and a grid of friend avatars. Binding a row builds a new FriendAvatarAdapter capped at
 * six users. It also attaches a CourseInviteClickListener to the course area, which opens the
 * invitation screen for that course. The list may be null, which counts as empty, and setCourses
 * swaps it and refreshes every row.
 */
package com.hc360.yellowpage.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.android.QuickAdapter;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.hc360.yellowpage.view.MyGridview;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MarketCourseAdapter extends RecyclerView.Adapter {
    /**
     * Read directly by CourseInviteClickListener to fetch the tapped course.
     */
    List<MarketCourseEntity.CourseBean> courses;
    /**
     * Shared with the click listeners and the avatar adapter, which start activities from it.
     */
    Context context;
    public MarketCourseAdapter(Activity context, List<MarketCourseEntity.CourseBean> courses)  {
        this.context = context;
        this.courses = courses;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_marketing_course, null);
        return new MarketCourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MarketCourseViewHolder viewHolder = (MarketCourseViewHolder) holder;
        viewHolder.title.setText(courses.get(position).getName());
        viewHolder.description.setText(courses.get(position).getDescription() == null ? "" : courses.get(position).getDescription());
        ImageLoader.getInstance().displayImage(courses.get(position).getCoverUrl(), viewHolder.coverImage);
        // Only the last row hides its divider. The visibility is set in both branches because
        // holders are reused; with 5 courses, for example, row 4 hides it and rows 0 to 3 show it.
        if (position == getItemCount() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        bindFriends(viewHolder.friendsGrid, courses.get(position).getUserList());

        viewHolder.courseLayout.setOnClickListener(new CourseInviteClickListener(this, position));
    }

    private void bindFriends(MyGridview gridView, List<MarketCourseEntity.CourseBean.UserListBean> users) {
        QuickAdapter<MarketCourseEntity.CourseBean.UserListBean> friendAdapter = new FriendAvatarAdapter(this, context, R.layout.item_circle_image);
        friendAdapter.clear();
        // 最多显示6个头像
        if (users != null) {
            // Only the first six users are kept; for example, 9 users show indices 0 to 5, and a
            // null list leaves the grid empty.
            if (users.size() > 6) {
                friendAdapter.addAll(users.subList(0, 6));
            } else {
                friendAdapter.addAll(users);
            }
        }
        // A new adapter is set on every bind, so a recycled grid never keeps the previous course's
        // avatars.
        gridView.setAdapter(friendAdapter);

        gridView.setOnItemClickListener(new FriendGridItemClickListener(this));


    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    public void setCourses(List<MarketCourseEntity.CourseBean> courses) {
        this.courses = courses;
        this.notifyDataSetChanged();
    }
    /**
     * Looks up the row's views once; the progress text is hidden for every row of this list.
     */
    class MarketCourseViewHolder extends RecyclerView.ViewHolder{

        public ImageView coverImage;
        public ImageView thumbnail;
        public TextView title;
        public TextView description;
        public TextView progress;
        public LinearLayout courseLayout;
        public MyGridview friendsGrid;
        public View divider;
        public MarketCourseViewHolder(View view)   {
            super(view);
            coverImage =
                    (ImageView) view.findViewById(R.id.course_photo);
            title =
                    (TextView)view.findViewById(R.id.course_title);
            description =
                    (TextView)view.findViewById(R.id.course_message);
            progress =
                    (TextView)view.findViewById(R.id.course_progress);
            courseLayout =
                    (LinearLayout)view.findViewById(R.id.marketing_course);
            friendsGrid = (MyGridview)view.findViewById(R.id.course_frends_list);
            divider =view.findViewById(R.id.item_fgbg);
            progress.setVisibility(View.GONE);
        }
    }
}
