/*
 * Adapts question history entries to a RecyclerView, one item_recording_review card each.
 * QuestionViewHolder looks up the card's views once, fixes a few visibilities, and forwards taps
 * on the whole card to the item listener with the adapter position. Binding fills only the nested
 * reply list, building a new TalkAdapter over the entry's getUserNreplys on each bind. TalkAdapter
 * renders each reply as a highlighted user name, an optional highlighted reply target, then the
 * text. The listener is copied into each holder when the holder is created.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.QuestionHistoryEntity;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.CustomListView;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.umeng.comm.core.CommunitySDK;

import java.util.ArrayList;

public class QuestionHistoryAdapter extends RecyclerView.Adapter<QuestionHistoryAdapter.QuestionViewHolder> {

    /**
     * May be null, in which case getItemCount reports no items; bindItem reads it without a check.
     */
    public ArrayList<QuestionHistoryEntity.DataBean> dataBeans = null;
    public Context context;
    /**
     * Read only in createItemViewHolder, so holders made before setOnItemClickListener keep the
     * old value.
     */
    private OnQuestionItemClickListener listener;
    private CommunitySDK communitySdk;


    public static interface OnQuestionItemClickListener {
        public void onItemClick(View view, int postion);
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnQuestionItemClickListener listener;
        public View rootView;

        public CircleImageView userPicture;
        public TextView userName;
        public TextView userCompany;
        public TextView topTime;
        public TextView content;
        public TextView courseTopic;
        public LinearLayout courseTopicLayout;
        public SoundPlayerView soundPlayer;
        public TextView score;
        public LinearLayout soundScoreLayout;
        public TextView centerTime;
        public TextView selectButton;
        public RelativeLayout evaluateLayout;
        public TextView bottomTime;
        public TextView recruitText;
        public ImageView likeImage;
        public TextView likeCount;
        public LinearLayout likeLayout;
        public ImageView commentImage;
        public TextView commentText;
        public LinearLayout commentLayout;
        public CustomListView talkList;
        private View grayLine;

        /**
         * Takes the listener as it is at creation time; later changes to the adapter's listener do
         * not reach this holder.
         */
        public QuestionViewHolder(View itemView, OnQuestionItemClickListener listener) {
            super(itemView);
            this.rootView = itemView;
            this.listener = listener;

            userPicture = (CircleImageView) itemView.findViewById(R.id.user_picture_img);
            userName = (TextView) itemView.findViewById(R.id.user_name_tv);
            userCompany = (TextView) itemView.findViewById(R.id.user_company_tv);
            topTime = (TextView) itemView.findViewById(R.id.time_top_tv);
            content = (TextView) itemView.findViewById(R.id.content_text_tv);
            courseTopic = (TextView) itemView.findViewById(R.id.course_topic_tv);
            courseTopicLayout = (LinearLayout) itemView.findViewById(R.id.course_topic_ly);
            soundPlayer = (SoundPlayerView) itemView.findViewById(R.id.sound_player);
            score = (TextView) itemView.findViewById(R.id.score_tv);
            soundScoreLayout = (LinearLayout) itemView.findViewById(R.id.sound_score_ly);
            centerTime = (TextView) itemView.findViewById(R.id.time_center_tv);
            selectButton = (TextView) itemView.findViewById(R.id.select_button);
            evaluateLayout = (RelativeLayout) itemView.findViewById(R.id.evaluate_rl);
            bottomTime = (TextView) itemView.findViewById(R.id.time_bottom_tv);
            recruitText = (TextView) itemView.findViewById(R.id.recruit_tv);
            likeImage = (ImageView) itemView.findViewById(R.id.like_img);
            likeCount = (TextView) itemView.findViewById(R.id.like_nub_tv);
            likeLayout = (LinearLayout) itemView.findViewById(R.id.like_ly);
            commentImage = (ImageView) itemView.findViewById(R.id.comment_img);
            commentText = (TextView) itemView.findViewById(R.id.comment_tv);
            commentLayout = (LinearLayout) itemView.findViewById(R.id.comment_ly);
            talkList = (CustomListView) itemView.findViewById(R.id.talk_list);
            grayLine = itemView.findViewById(R.id.gray_line_view);

            // A tap anywhere on the card goes to onClick.
            itemView.setOnClickListener(this);
            // These visibilities are set once per holder, not per bind. Nothing in binding changes
            // them, so every card keeps them.
            courseTopicLayout.setVisibility(View.VISIBLE);
            grayLine.setVisibility(View.GONE);
            topTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
                // removed or laid out; it is passed on unchecked.
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is passed along, but every item uses the same layout.
        return createItemViewHolder(viewGroup, i);
    }

    public QuestionHistoryAdapter(Context context, ArrayList<QuestionHistoryEntity.DataBean> mydataset) {
        this.dataBeans = mydataset;
        this.context = context;
    }

    public QuestionViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        QuestionViewHolder holder = null;
        // Inflates against the parent to get layout params but leaves attaching to the
        // RecyclerView, as RecyclerView requires.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recording_review, parent, false);
        holder = new QuestionViewHolder(rootView, listener);
        return holder;
    }



    public void bindItem(QuestionViewHolder holder, int position) {

        String message = dataBeans.get(position).getContent();

        // Because a new adapter is made per bind, a recycled card never shows the replies of the
        // entry it showed before.
        TalkAdapter talkAdapter = new TalkAdapter(this, context, R.layout.item_recording_talk);
        talkAdapter.clear();
        // The replies come from the entry at this position, and the whole reply list is adapted
        // again on each bind.
        talkAdapter.addAll(dataBeans.get(position).getUserNreplys());
        holder.talkList.setAdapter(talkAdapter);

    }

    /**
     * Must be called before holders are created for them to receive it.
     */
    public void setOnItemClickListener(OnQuestionItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return (dataBeans == null) ? 0 : dataBeans.size();
    }


    /**
     * A QuickAdapter from the base-adapter-helper library. convert is called for each reply row,
     * with a helper that finds the row's views.
     */
    private class TalkAdapter extends com.joanzapata.android.QuickAdapter<QuestionHistoryEntity.DataBean.UserNreplysBean>{

        TalkAdapter(QuestionHistoryAdapter storeAdapter, Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        protected void convert(com.joanzapata.android.BaseAdapterHelper helper, QuestionHistoryEntity.DataBean.UserNreplysBean item) {
            TextView message = (TextView) helper.getView(R.id.talk_text_tv);
            SpannableStringBuilder builder = new SpannableStringBuilder("");
            builder.append(item.getUsername());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.argb(255,68,109,162));
            // Colors the user name, which starts at index 0, with an opaque color of RGB 68, 109,
            // 162.
            builder.setSpan(foregroundColorSpan, 0, item.getUsername().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // TextUtils.isEmpty already treats null as empty, so the check reduces to a non-empty
            // link name.
            if (item.getLinkname() != null && !TextUtils.isEmpty(item.getLinkname())){
                //回复某人时高亮对方名字
                builder.append(" 回复 ");
                builder.append(item.getLinkname());
                ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.argb(255, 68, 109, 162));
                // The separator " 回复 " is four characters, so the link name starts at the user
                // name's length plus 4. For example, user "Tom" and link "Ann" give a span from 7
                // to 10 in "Tom 回复 Ann".
                builder.setSpan(foregroundColorSpan3, item.getUsername().length() + 4, item.getUsername().length() + 4 + item.getLinkname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The separator and content follow in both cases, after any highlight, so they stay
            // uncolored. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended at a span's end outside that
            // span.
            builder.append(" : ");
            builder.append(item.getContent());

            // SPANNABLE keeps the color spans on the text the view holds.
            message.setText(builder, TextView.BufferType.SPANNABLE);
        }
    }
}
