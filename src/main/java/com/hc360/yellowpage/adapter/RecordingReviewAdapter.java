/*
 * Feeds a ListView with one row per string in items; each row is inflated from
 * item_recording_review and holds a nested CustomListView. getView reuses a row and its
 * RecordingViewHolder through the view tag, then gives the nested list a fresh TalkListAdapter on
 * every call. The nested adapter inflates item_recording_teacher_talk for each of its entries and
 * binds no data into them. The holder's views are looked up once, when a row is first inflated.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.CustomListView;
import com.hc360.yellowpage.view.SoundPlayerView;

import java.util.ArrayList;
import java.util.List;

public class RecordingReviewAdapter extends BaseAdapter {

    /**
     * Must not be null, because getCount and getItem call it directly. Only its size and its
     * entries by index are read.
     */
    private List<String> items;
    private Context context;

    public RecordingReviewAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids follow positions and shift whenever items
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordingViewHolder viewHolder;
        // A null convertView means the list has no row to recycle. The new holder is stored with
        // setTag so the else branch can fetch it without calling findViewById again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_recording_review, null);
            viewHolder = new RecordingViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (RecordingViewHolder) convertView.getTag();
        }

        // A new adapter is set on each bind, so the nested list never shows entries left over from
        // the row that last used this view.
        viewHolder.talkList.setAdapter(new TalkListAdapter(position));
        return convertView;
    }

    /**
     * An inner class, so it can reach the outer context to inflate its rows.
     */
    class TalkListAdapter extends BaseAdapter {
        private List<String> talkItems = new ArrayList<>();

        /**
         * Fills the list with three fixed strings, so getCount returns 3 for every outer row.
         */
        public TalkListAdapter(int position) {
            talkItems.add("asdasd");
            talkItems.add("asdasd");
            talkItems.add("asdasd");
        }

        @Override
        public int getCount() {
            return talkItems.size();
        }

        /**
         * getItem returns null and getItemId returns 0 for every position; only getCount and
         * getView pass anything to the list.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is not reused, so nothing from
            // an earlier entry can carry over.
            convertView = View.inflate(context, R.layout.item_recording_teacher_talk, null);
            return convertView;
        }
    }

    /**
     * Held in the row's tag by getView rather than managed by a RecyclerView.
     */
    public static class RecordingViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public CircleImageView avatarImage;
        public TextView nameText;
        public TextView companyText;
        public TextView timeTopText;
        public TextView contentText;
        public TextView courseTopicText;
        public LinearLayout courseTopicLayout;
        public SoundPlayerView soundPlayer;
        public TextView scoreText;
        public LinearLayout scoreLayout;
        public TextView timeCenterText;
        public TextView selectButton;
        public RelativeLayout evaluateLayout;
        public TextView timeBottomText;
        public TextView recruitText;
        public ImageView likeImage;
        public TextView likeCountText;
        public LinearLayout likeLayout;
        public ImageView commentImage;
        public TextView commentText;
        public LinearLayout commentLayout;
        public CustomListView talkList;

        public RecordingViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            this.avatarImage = (CircleImageView) itemView.findViewById(R.id.user_picture_img);
            this.nameText = (TextView) itemView.findViewById(R.id.user_name_tv);
            this.companyText = (TextView) itemView.findViewById(R.id.user_company_tv);
            this.timeTopText = (TextView) itemView.findViewById(R.id.time_top_tv);
            this.contentText = (TextView) itemView.findViewById(R.id.content_text_tv);
            this.courseTopicText = (TextView) itemView.findViewById(R.id.course_topic_tv);
            this.courseTopicLayout = (LinearLayout) itemView.findViewById(R.id.course_topic_ly);
            this.soundPlayer = (SoundPlayerView) itemView.findViewById(R.id.sound_player);
            this.scoreText = (TextView) itemView.findViewById(R.id.score_tv);
            this.scoreLayout = (LinearLayout) itemView.findViewById(R.id.sound_score_ly);
            this.timeCenterText = (TextView) itemView.findViewById(R.id.time_center_tv);
            this.selectButton = (TextView) itemView.findViewById(R.id.select_button);
            this.evaluateLayout = (RelativeLayout) itemView.findViewById(R.id.evaluate_rl);
            this.timeBottomText = (TextView) itemView.findViewById(R.id.time_bottom_tv);
            this.recruitText = (TextView) itemView.findViewById(R.id.recruit_tv);
            this.likeImage = (ImageView) itemView.findViewById(R.id.like_img);
            this.likeCountText = (TextView) itemView.findViewById(R.id.like_nub_tv);
            this.likeLayout = (LinearLayout) itemView.findViewById(R.id.like_ly);
            this.commentImage = (ImageView) itemView.findViewById(R.id.comment_img);
            this.commentText = (TextView) itemView.findViewById(R.id.comment_tv);
            this.commentLayout = (LinearLayout) itemView.findViewById(R.id.comment_ly);
            this.talkList = (CustomListView) itemView.findViewById(R.id.talk_list);

            // This runs once per inflated row: the score area is shown with its score text hidden.
            // Since getView never changes these views, recycled rows keep that state.
            this.scoreLayout.setVisibility(View.VISIBLE);
            this.scoreText.setVisibility(View.GONE);
        }
    }
}
