/*
 * Backs a list of course cards. getView inflates or recycles a card, picks header and side artwork
 * by row position, shows the student count, fills a nested avatar grid and attaches a tap handler.
 * Only positions 0 and 1 set artwork, and other positions leave those images as they are.
 * CourseClickListener routes taps by the same position, and bindFriends builds a new
 * CourseFriendAdapter on every bind, capped at nine avatars. setCourses swaps the list and asks
 * the attached view to redraw.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CourseEntity;
import com.hc360.yellowpage.entity.SpeakPersonEntity;
import com.hc360.yellowpage.view.MyGridview;

import java.util.List;

public class CourseAdapter extends BaseAdapter {

	Context context;
	private List<CourseEntity> courses;

	public CourseAdapter(Context context, List<CourseEntity> courses) {
		this.context = context;
		this.courses = courses;
	}

	/**
	 * Row count comes straight from courses, so the list passed to the constructor or setCourses
	 * must not be null.
	 */
	public int getCount() {
		return courses.size();
	}

	/**
	 * Rows can't be fetched through getItem; getView reads the course from the list itself.
	 */
	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final CourseEntity course = courses.get(position);

		// The holder is stored as the view's tag, so a recycled card skips the findViewById
		// lookups and only rebinds data.
		CourseViewHolder courseViewHolder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_course_model, null);
			courseViewHolder = new CourseViewHolder(convertView);
			convertView.setTag(courseViewHolder);
		} else {
			courseViewHolder = (CourseViewHolder) convertView.getTag();
		}

		// Row order decides the artwork: position 0 gets the speak images, position 1 the evaluate
		// images.
		switch (position) {
			case 0:
				courseViewHolder.titleImage.setImageResource(R.drawable.market_speak_tittle);
				courseViewHolder.rightImage.setImageResource(R.drawable.market_speak_pic);
				break;
			case 1:
				courseViewHolder.titleImage.setImageResource(R.drawable.market_eveluate_tittle);
				courseViewHolder.rightImage.setImageResource(R.drawable.market_evalute_pic);
				break;
		}

		// Concatenating with an empty string yields a String, so setText never takes the number as
		// a resource id.
		courseViewHolder.peopleNumText.setText(course.getSutdentNub() + "");
		bindFriends(courseViewHolder.friendsList, course.getUserList());
		// A new listener per bind captures the position this card is now showing, which matters
		// because views are recycled.
		courseViewHolder.interfaceLayout.setOnClickListener(new CourseClickListener(this, position));

		return convertView;
	}

	/**
	 * Looks up a card's child views once and keeps them for reuse through the view tag.
	 */
	public static class CourseViewHolder {
        public View rootView;

		// top part
		public ImageView photo; // 照片
		public TextView peopleNumText; // 练习人数
		public MyGridview friendsList; // 好友列表
		public LinearLayout moreLayout; // 进入更多练习界面,布局
		public LinearLayout talkLayout; // 聊天区域容器
		public ImageView titleImage,rightImage;

		private LinearLayout interfaceLayout;

		public CourseViewHolder(View view) {
            rootView = view;
			interfaceLayout = (LinearLayout) view.findViewById(R.id.course_interface_ly);
			photo = (ImageView) view.findViewById(R.id.course_photo);
			peopleNumText = (TextView) view.findViewById(R.id.course_people_num);
			friendsList = (MyGridview) view.findViewById(R.id.course_frends_list);
			moreLayout = (LinearLayout) view.findViewById(R.id.course_more_ly);
			talkLayout = (LinearLayout) view.findViewById(R.id.talk_course_ly);
			titleImage = (ImageView)view.findViewById(R.id.tittle_pic);
			rightImage = (ImageView)view.findViewById(R.id.right_pic);
		}
	}


	/**
	 * Builds a fresh grid adapter on each bind; a list of 12 users shows only the first 9, and a
	 * null list leaves the grid empty.
	 */
	private void bindFriends(MyGridview friendsList, List<SpeakPersonEntity.UserListBean> userList) {
		com.joanzapata.android.QuickAdapter<SpeakPersonEntity.UserListBean> friendsGridViewAdapter;
		friendsGridViewAdapter = new CourseFriendAdapter(this, context, R.layout.item_circle_image);
		friendsGridViewAdapter.clear();
		if (userList != null) {
			if (userList.size() > 9) {
				// subList gives a view over the caller's list rather than a new list, and only
				// those nine reach the grid adapter.
				userList = userList.subList(0, 9);
				friendsGridViewAdapter.addAll(userList);
			} else {
				friendsGridViewAdapter.addAll(userList);
			}
		}
		friendsList.setAdapter(friendsGridViewAdapter);
		friendsList.setOnItemClickListener(new CourseItemClickListener(this));
	}

	/**
	 * The new list replaces the old reference, and notifyDataSetChanged makes the view call
	 * getCount and getView again.
	 */
	public void setCourses(List<CourseEntity> courses) {
		this.courses = courses;
		notifyDataSetChanged();
	}

}
