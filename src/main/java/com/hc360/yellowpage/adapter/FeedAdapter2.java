/*
 * Backs a ListView feed that mixes three kinds of rows in one layout: community posts (type 2),
 * sales Q&A (type 1) and course recommendations (any other type, which mixInCourses creates as
 * type 0). Course rows do not arrive in the items list. mixInCourses splices one course into each
 * page of eight items, and pageIndex carries its progress across addItems calls until replaceItems
 * resets it. getView picks one of three bind methods, each of which turns sections of the shared
 * row on or off. It then attaches FeedItemClickListener, InvalidPositionListener and
 * FeedImageItemClickListener for that row's item.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.IndexFequcuEntity.CourseEntity;
import com.hc360.yellowpage.entity.IndexFequcuEntity.Item;
import com.hc360.yellowpage.entity.IndexFequcuEntity.UserHotReply;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.MyGridview;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.letvcloud.cmf.utils.MD5Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

public class FeedAdapter2 extends BaseAdapter {
    /**
     * Package-private because FeedItemClickListener reads it to start activities; getView also
     * inflates rows with it.
     */
    Context context;
    /**
     * Courses are taken in list order; courses.get(pageIndex) is the next one to insert.
     */
    private List<CourseEntity> courses;
    private List<Item> items;
    /**
     * Count of course rows mixed in so far. It is both the index of the next course and the number
     * of finished pages the next pass skips.
     */
    private int pageIndex;
    /**
     * Items per page. Each page gets at most one course, so a mixed page holds pageSize + 1 rows.
     */
    private int pageSize;
    /**
     * Created on first use in mixInCourses and reused afterwards.
     */
    private Random random;

    /**
     * Holds the views of community_me_item, which every row type shares, so a recycled row is
     * rebound without repeated findViewById; the bind methods decide which parts are visible.
     */
    public static class FeedViewHolder {
        public CircleImageView avatarImg;
        public TextView contentText;
        public TextView answerCountText;
        public TextView answerText;
        public SoundPlayerView answerSoundPlayer;
        public LinearLayout allDataLayout;
        public TextView expandText;
        public LinearLayout feedLayout;
        public ImageView goodFeedIcon;
        public LinearLayout labelsLayout;
        public TextView labelText;
        public TextView likeCountText;
        public MyGridview imageGrid;
        public ImageView lessonImage;
        public TextView lessonFinishText;
        public TextView lessonNameText;
        public TextView nicknameText;
        public ImageView praiseIcon;
        public LinearLayout questionLayout;
        public View rootView;
        public SoundPlayerView soundPlayer;
        public RelativeLayout headLayout;
        public RelativeLayout courseLayout;
        public ImageView commentIcon;
        public ImageView shareIcon;
        public TextView teacherNameText;
        public TextView tag1Text;
        public TextView tag2Text;
        public TextView tag3Text;
        public TextView tag4Text;
        public TextView timeText;

        public FeedViewHolder(View v) {
            this.rootView = v;
            this.avatarImg = (CircleImageView) v.findViewById(R.id.teacherguideitem_headimg_iv);
            this.nicknameText = (TextView) v.findViewById(R.id.teacherguideitem_name_tv);
            this.labelText = (TextView) v.findViewById(R.id.label_tv);
            this.contentText = (TextView) v.findViewById(R.id.teacherguideitem_content_tv);
            this.soundPlayer = (SoundPlayerView) v.findViewById(R.id.soundview);
            this.answerText = (TextView) v.findViewById(R.id.answer_tv);
            this.answerSoundPlayer = (SoundPlayerView) v.findViewById(R.id.answer_soundview);
            this.questionLayout = (LinearLayout) v.findViewById(R.id.question_ly);
            this.expandText = (TextView) v.findViewById(R.id.expandable_text);
            this.goodFeedIcon = (ImageView) v.findViewById(R.id.hotcommunity_good_feed);
            this.imageGrid = (MyGridview) v.findViewById(R.id.hotcommunity_img_gv);
            this.feedLayout = (LinearLayout) v.findViewById(R.id.feed_ly);
            this.lessonImage = (ImageView) v.findViewById(R.id.item_lesson_img);
            this.lessonNameText = (TextView) v.findViewById(R.id.item_lesson_name);
            this.lessonFinishText = (TextView) v.findViewById(R.id.item_lesson_finish);
            this.teacherNameText = (TextView) v.findViewById(R.id.item_lesson_teachername);
            this.tag1Text = (TextView) v.findViewById(R.id.item_lesson_tag1);
            this.tag2Text = (TextView) v.findViewById(R.id.item_lesson_tag2);
            this.tag3Text = (TextView) v.findViewById(R.id.item_lesson_tag3);
            this.tag4Text = (TextView) v.findViewById(R.id.item_lesson_tag4);
            this.labelsLayout = (LinearLayout) v.findViewById(R.id.labels_ly);
            this.praiseIcon = (ImageView) v.findViewById(R.id.hotcommunity__praise);
            this.likeCountText = (TextView) v.findViewById(R.id.teacherguideitem_likenum_tv);
            this.commentIcon = (ImageView) v.findViewById(R.id.hotcommunity__comment_iv);
            this.answerCountText = (TextView) v.findViewById(R.id.teacherguideitem_answernum_tv);
            this.shareIcon = (ImageView) v.findViewById(R.id.hotcommunity__share);
            this.timeText = (TextView) v.findViewById(R.id.teacherguideitem_time_tv);
            this.courseLayout = (RelativeLayout) v.findViewById(R.id.course_ly);
            this.headLayout = (RelativeLayout) v.findViewById(R.id.head_rl);
            this.allDataLayout = (LinearLayout) v.findViewById(R.id.all_data);
        }
    }

    /**
     * Starts with empty lists and mixes nothing; courses arrive only through replaceItems.
     */
    public FeedAdapter2(Context context) {
        this.pageIndex = 0;
        this.pageSize = 8;
        this.courses = new ArrayList();
        this.items = new ArrayList();
        this.context = context;
    }

    /**
     * The given lists are kept as they are, so the course rows inserted by mixInCourses also
     * appear in the caller's items list.
     */
    public FeedAdapter2(Context context, List<Item> items, List<CourseEntity> courses) {
        this.pageIndex = 0;
        this.pageSize = 8;
        this.context = context;
        this.courses = courses;
        this.items = items;
        mixInCourses();
    }

    /**
     * New items are appended to the same list, and the course pass continues after the rows
     * already mixed.
     */
    public List<Item> addItems(List<Item> newItems) {
        // Order matters: the new rows must be in the list before mixInCourses scans it, and
        // notifyDataSetChanged comes last so the view sees the course rows too.
        this.items.addAll(newItems);
        mixInCourses();
        notifyDataSetChanged();
        // The returned list is the adapter's own, course rows included.
        return this.items;
    }

    public List<Item> replaceItems(List<Item> newItems, List<CourseEntity> newCourses) {
        // Resetting pageIndex restarts mixing at the first item and the first course of the new
        // lists.
        this.pageIndex = 0;
        this.items = newItems;
        this.courses = newCourses;
        mixInCourses();
        notifyDataSetChanged();
        return this.items;
    }

    // Inserts one course entry at a random position within each page of items.
    private void mixInCourses() {
        // Null lists skip mixing entirely; once every course is used the loops below insert
        // nothing.
        if (this.courses != null && this.items != null && this.pageIndex <= this.courses.size()) {
            List<Integer> sequence = new ArrayList();
            // The start offset skips the pages already mixed and the course rows inserted into
            // them. With pageIndex 0 it is 0.
            int i = (this.pageSize + 1) * this.pageIndex;
            // One candidate position is drawn per page still in range. With pageIndex 0 and 20
            // items, i takes 0, 8 and 16 and stops at 24.
            while (i < this.items.size() && this.pageIndex <= this.courses.size()) {
                if (this.random == null) {
                    this.random = new Random();
                }
                // nextInt(pageSize + 1) gives 0 to 8, so a course can go before the page's first
                // item or after its last.
                sequence.add(Integer.valueOf(this.random.nextInt(this.pageSize + 1) + i));
                // The step is pageSize, not pageSize + 1, because these positions refer to the
                // list before this pass inserts anything; the shift is added in the loop below.
                i += this.pageSize;
            }
            // Each index is shifted by insertedCount because every earlier insertion pushes later rows down
            // one place. With positions 3, 13 and 24 and 20 items, the inserts land at 3 and 14,
            // and 24+2=26 stops the loop at size 22. Courses are used in order, at most one per
            // page.
            int insertedCount;
            // A shifted position equal to or past the current size ends the loop, so a course is
            // never appended after the last item.
            for (insertedCount = 0; insertedCount < sequence.size() && sequence.get(insertedCount).intValue() + insertedCount < this.items.size() && this.pageIndex + insertedCount < this.courses.size(); insertedCount++) {
                Item item = new Item();
                // Type 0 is the value that both getView and FeedItemClickListener route to the
                // course handling.
                item.setType(0);
                item.setCourse(this.courses.get(this.pageIndex + insertedCount));
                this.items.add(sequence.get(insertedCount).intValue() + insertedCount, item);
            }
            // Example: two inserts from pageIndex 0 leave pageIndex 2, so the next pass starts at
            // (8 + 1) * 2 = 18 and uses courses from index 2 on.
            this.pageIndex += insertedCount;
        }
    }

    public int getCount() {
        // Returns 0 while items is null rather than failing.
        return this.items == null ? 0 : this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        // Ids are positions, so a row's id changes whenever a course row is inserted ahead of it.
        return position;
    }

    /**
     * Reuses convertView and its tagged FeedViewHolder when one is given, then binds by type.
     * Every item needs a non-null type, because getType() is unboxed into an int here.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent. The holder is stored as the view's tag so later calls can
            // fetch it.
            convertView = View.inflate(this.context, R.layout.community_me_item, null);
            holder = new FeedViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FeedViewHolder) convertView.getTag();
        }
        Item item = this.items.get(position);
        int type = item.getType();
        if (type == 2) {
            bindCommunityItem(holder, position);
        } else if (type == 1) {
            bindQaItem(holder, position);
        } else {
            bindCourseItem(holder, position);
        }
        // Listeners are replaced on every bind so they refer to this row's item, not the item a
        // recycled view last showed.
        holder.allDataLayout.setOnClickListener(new FeedItemClickListener(this, item));
        holder.imageGrid.setOnTouchInvalidPositionListener(new InvalidPositionListener(this));
        holder.imageGrid.setOnItemClickListener(new FeedImageItemClickListener(this, item));
        return convertView;
    }

    /**
     * Shows the feed section with its text and image grid, and hides the question and course
     * sections.
     */
    private void bindCommunityItem(FeedViewHolder holder, int position) {
        holder.labelText.setText("社区精帖");
        holder.labelText.setTextColor(Color.parseColor("#ef8138"));
        holder.labelText.setBackgroundResource(R.drawable.all_edittext_orgen_lab);
        holder.questionLayout.setVisibility(View.GONE);
        holder.feedLayout.setVisibility(View.VISIBLE);
        holder.courseLayout.setVisibility(View.GONE);
        holder.headLayout.setVisibility(View.VISIBLE);
        holder.timeText.setVisibility(View.VISIBLE);
        Item item = this.items.get(position);
        if (item.getHeaderimg() == null || TextUtils.isEmpty(item.getHeaderimg())) {
            // The default avatar replaces any image a recycled view still shows.
            holder.avatarImg.setImageResource(R.drawable.user_center_head_noborder);
        } else {
            ImageLoader.getInstance().displayImage(item.getHeaderimg(), holder.avatarImg);
        }
        if (item.getNickname() == null || TextUtils.isEmpty(item.getNickname())) {
            holder.nicknameText.setText("");
        } else {
            holder.nicknameText.setText(item.getNickname());
        }
        if (item.getContent() == null || TextUtils.isEmpty(item.getContent())) {
            // Empty content hides the text view instead of leaving a blank line.
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(item.getContent());
        }
        // The "" + prefix makes setText take a String; a number passed directly would be read as a
        // string resource id.
        holder.likeCountText.setText("" + item.getPraiseCnt());
        holder.answerCountText.setText("" + item.getReplyCnt());
        holder.timeText.setText(DateTimeUtil.formatTimeAgo(item.getCreatetime()));
        // The expandable text gets the same content, or an empty string when there is none.
        holder.expandText.setText(item.getContent() == null ? "" : item.getContent());
        if (item.getImageUrls() != null && !TextUtils.isEmpty(item.getImageUrls())) {
            // A new grid adapter is built on every bind of a row that has images.
            com.joanzapata.android.QuickAdapter<String> feedImageAdapter = new AvatarGridAdapter(this, this.context, R.layout.feed_img_item);
            try {
                Object imgUrlString;
                List<String> imageList = new ArrayList();
                // imageUrls must parse as a JSON array of objects. Only each object's "360" value
                // is kept, so [{"360":"x"},{"360":"y"}] yields two entries.
                JSONArray json = new JSONArray(item.getImageUrls());
                for (int i = 0; i < json.length(); i++) {
                    imgUrlString = json.getJSONObject(i).get("360");
                    if (imgUrlString != null) {
                        imageList.add((String) imgUrlString);
                    }
                }
                // Four images are padded with blanks so they lay out as a 2x2 block in the 3-column grid
                if (imageList != null && imageList.size() == 4) {
                    // Trace: [a, b, c, d] becomes [a, b, "", c, d] and then [a, b, "", c, d, ""].
                    imageList.add(2, "");
                    imageList.add(5, "");
                }
                feedImageAdapter.addAll(imageList);
                holder.imageGrid.setAdapter(feedImageAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Clearing the adapter keeps a recycled row from showing another post's images.
            holder.imageGrid.setAdapter(null);
        }
    }

    /**
     * Shows the question section with optional question audio and one reply with its text and
     * audio, and hides the feed and course sections.
     */
    private void bindQaItem(FeedViewHolder holder, int position) {
        holder.labelText.setText("销售问答");
        holder.labelText.setTextColor(Color.parseColor("#38acf4"));
        holder.labelText.setBackgroundResource(R.drawable.all_edittext_green_lab);
        holder.questionLayout.setVisibility(View.VISIBLE);
        holder.feedLayout.setVisibility(View.GONE);
        holder.courseLayout.setVisibility(View.GONE);
        holder.headLayout.setVisibility(View.VISIBLE);
        holder.timeText.setVisibility(View.VISIBLE);
        Item item = this.items.get(position);
        if (item.getHeaderimg() == null || TextUtils.isEmpty(item.getHeaderimg())) {
            holder.avatarImg.setImageResource(R.drawable.user_center_head_noborder);
        } else {
            ImageLoader.getInstance().displayImage(item.getHeaderimg(), holder.avatarImg);
        }
        if (item.getNickname() == null || TextUtils.isEmpty(item.getNickname())) {
            holder.nicknameText.setText("");
        } else {
            holder.nicknameText.setText(item.getNickname());
        }
        holder.likeCountText.setText("" + item.getPraiseCnt());
        holder.answerCountText.setText("" + item.getReplyCnt());
        holder.timeText.setText(DateTimeUtil.formatTimeAgo(item.getCreatetime()));
        if (item.getContent() == null || TextUtils.isEmpty(item.getContent())) {
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(item.getContent());
        }
        // The question player is set up again on every bind, while the reply player below reloads
        // only when its reply changes.
        if (TextUtils.isEmpty(item.getAudioUrl())) {
            holder.soundPlayer.setVisibility(View.GONE);
        } else {
            holder.soundPlayer.setVisibility(View.VISIBLE);
            // The audio URL is signed with an MD5 over user id, object id, type and the shared key
            String code = MD5Utils.getMD5String(AppInfo.osVersion + item.getId() + "5" + ServerConfig.signKey);
            // The userid, objectId and type in this query are the same values hashed into code, so
            // any change must be made in both places.
            holder.soundPlayer.setAudio(ServerConfig.audioFileUrl + "?userid=" + AppInfo.osVersion + "&objectId=" + item.getId() + "&type=5&sign=" + code, item.getTimeLength().intValue());
        }
        UserHotReply userHotReply = item.getUserHotReply();
        // Without a reply, both the answer text and its player are hidden.
        if (userHotReply != null) {
            if (userHotReply.getContent() == null || TextUtils.isEmpty(userHotReply.getContent())) {
                holder.answerText.setVisibility(View.GONE);
            } else {
                holder.answerText.setVisibility(View.VISIBLE);
                try {
                    // Reply text arrives URL-encoded; for example "a+b%21" decodes to "a b!".
                    holder.answerText.setText(URLDecoder.decode(userHotReply.getContent(), "UTF-8"));
                } catch (Exception e) {
                    holder.answerText.setText(userHotReply.getContent());
                    e.printStackTrace();
                }
            }
            if (userHotReply.getAudioUrl() == null || TextUtils.isEmpty(userHotReply.getAudioUrl())) {
                holder.answerSoundPlayer.setVisibility(View.GONE);
                return;
            }
            holder.answerSoundPlayer.setVisibility(View.VISIBLE);
            // Type 3 here, against 5 for the question. The hash doubles as a cache key stored in
            // the player's tag.
            String code = MD5Utils.getMD5String(AppInfo.osVersion + userHotReply.getId() + "3" + ServerConfig.signKey);
            String tag = (String) holder.answerSoundPlayer.getTag();
            // Reload the reply audio only when the recycled view was showing a different one
            if (tag == null || TextUtils.isEmpty(tag) || !tag.equals(code)) {
                // The hash includes the reply id, so a different reply gives a different tag.
                // Scrolling back to the same reply skips setAudio.
                holder.answerSoundPlayer.setTag(code);
                holder.answerSoundPlayer.setAudio(ServerConfig.audioFileUrl + "?userid=" + AppInfo.osVersion + "&objectId=" + userHotReply.getId() + "&type=3&sign=" + code, userHotReply.getTimeLength());
            }
        } else {
            holder.answerText.setVisibility(View.GONE);
            holder.answerSoundPlayer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the course section, hiding the avatar header and the time.
     */
    private void bindCourseItem(FeedViewHolder holder, int position) {
        holder.labelText.setText("课程推荐");
        holder.labelText.setTextColor(Color.parseColor("#40a30f"));
        holder.labelText.setBackgroundResource(R.drawable.all_edittext_green2_lab);
        holder.questionLayout.setVisibility(View.GONE);
        holder.feedLayout.setVisibility(View.GONE);
        holder.courseLayout.setVisibility(View.VISIBLE);
        holder.headLayout.setVisibility(View.GONE);
        holder.timeText.setVisibility(View.GONE);
        // The course comes from the inserted row, not from the courses list.
        CourseEntity course = this.items.get(position).getCourse();
        // With a null course, only the visibility changes above take effect.
        if (course != null) {
            holder.likeCountText.setText("" + course.getPraiseCnt());
            holder.answerCountText.setText("" + course.getReplyCnt());
            holder.lessonNameText.setText(course.getName() == null ? "" : course.getName());
            // Missing strings leave empty arrays, so the loop then hides all three labels.
            String[] labels = new String[0];
            if (course.getLabelNames() != null && !TextUtils.isEmpty(course.getLabelNames())) {
                labels = course.getLabelNames().split(",");
            }
            String[] labelids = new String[0];
            if (course.getLabelids() != null && !TextUtils.isEmpty(course.getLabelids())) {
                labelids = course.getLabelids().split(",");
            }
            // Only the first three children of labelsLayout are used, and each must be a TextView.
            // Names "A,B" show A and B and hide the third; a fourth name is never shown.
            for (int i = 0; i < 3; i++) {
                TextView label = (TextView) holder.labelsLayout.getChildAt(i);
                if (labels.length > i) {
                    label.setVisibility(View.VISIBLE);
                    label.setText(labels[i]);
                    // Each visible label is tagged with the id at the same comma-separated
                    // position, or null when there is none.
                    label.setTag(labelids.length > i ? labelids[i] : null);
                } else {
                    label.setVisibility(View.GONE);
                }
            }
            if (course.getDescription() == null || TextUtils.isEmpty(course.getDescription())) {
                holder.lessonFinishText.setText("");
            } else {
                holder.lessonFinishText.setText(course.getDescription());
            }
            holder.teacherNameText.setText(course.getTeacherName());
            // The cover is loaded only when a URL is present.
            if (!(course.getCoverUrl() == null || TextUtils.isEmpty(course.getCoverUrl()))) {
                ImageLoader.getInstance().displayImage(course.getCoverUrl(), holder.lessonImage);
            }
        }
    }
}
