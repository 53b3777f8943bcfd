/*
 * RecyclerView adapter for a list of recorded speech evaluations: onCreateViewHolder inflates
 * item_recording_review into a SpeakViewHolder, and onBindViewHolder fills it from the DataBean at
 * that position. Each bind sets audio, avatar, user, company, content, relative time and labels,
 * recomputes the praise count from userPraises, and attaches fresh praise and comment listeners
 * plus a TalkReplyAdapter for replies. PraiseClickListener2 calls back into postPraise, which
 * sends a GET through RequestHelper and routes the answer to ReplyResponseListener or
 * ReplyErrorListener. Row taps go through the holder to the OnItemClickListener set by
 * setItemClickListener.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.SpeakEvaluateHistoryEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.CustomListView;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.comm.core.CommunitySDK;

import java.util.List;

public class SpeakEvaluateAdapter2 extends RecyclerView.Adapter{

    /**
     * Public because CommentClickListener2 reads it directly to start CommentActivity.
     */
    public Context context;
    private CommunitySDK communitySdk;
    /**
     * May be null; getItemCount then reports 0 and no rows are bound.
     */
    public List<SpeakEvaluateHistoryEntity.DataBean> items = null;
    /**
     * Each holder copies this at creation, so setItemClickListener must run before holders are
     * created; later calls don't reach existing holders.
     */
    private OnItemClickListener itemClickListener;

    public SpeakEvaluateAdapter2(Context context, List<SpeakEvaluateHistoryEntity.DataBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public SpeakViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SpeakViewHolder) holder, position);
    }



    public SpeakViewHolder createHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recording_review, parent, false);
        return new SpeakViewHolder(view, itemClickListener);
    }

    public void bindItem(final SpeakViewHolder holder, int position){
        final SpeakEvaluateHistoryEntity.DataBean bean = items.get(position);
        holder.soundPlayer.setAudio(bean.getAudioUrl(), bean.getTimeLength());
        // A null or empty URL still calls displayImage, with null, instead of skipping the call,
        // so the loader handles this view on every bind.
        if (bean.getHeaderimg() != null && !TextUtils.isEmpty(bean.getHeaderimg()))
            ImageLoader.getInstance().displayImage(bean.getHeaderimg(), holder.avatar);
        else
            ImageLoader.getInstance().displayImage(null, holder.avatar);
        holder.userName.setText(bean.getUsername());
        holder.companyName.setText(bean.getCorpname());
        holder.contentText.setText(bean.getContent());
        holder.timeBottomText.setText(DateTimeUtil.formatTimeAgo(bean.getCreatetime()));
        holder.recruitText.setText(bean.getLabelnames());

        // The count is the size of userPraises, for example 3 entries give 3 and null gives 0; it
        // overwrites whatever praiseCnt the bean held, including a change made by a tap.
        int praiseCount = bean.getUserPraises()==null?0:bean.getUserPraises().size();
        bean.setPraiseCnt(praiseCount);

        // Only isPraise equal to 1 shows the praised label and icon; any other value shows the
        // unpraised ones.
        if (bean.getIsPraise() == 1) {
            holder.likeCountText.setText("已赞(" + bean.getPraiseCnt() + ")");
            holder.likeImage.setImageResource(R.drawable.playpraise);
        } else {
            holder.likeCountText.setText("赞(" + bean.getPraiseCnt() + ")");
            holder.likeImage.setImageResource(R.drawable.praise);
        }
        // Listeners are created per bind so each holds the bean and holder of the position now
        // shown, since holders are recycled.
        holder.likeLayout.setOnClickListener(new PraiseClickListener2(this, bean, holder));

        holder.commentLayout.setOnClickListener(new CommentClickListener2(this, bean));

        // A null reply list clears the talk list's adapter for this bind.
        List<SpeakEvaluateHistoryEntity.DataBean.UserNreplysBean> userNreplys = bean.getUserNreplys();
        if (userNreplys != null) {
            // Each bind builds its own TalkReplyAdapter, so replies from a recycled row are not
            // mixed into this row's list.
            com.joanzapata.android.QuickAdapter<SpeakEvaluateHistoryEntity.DataBean.UserNreplysBean> talkAdapter = new TalkReplyAdapter(this, context, R.layout.item_recording_talk);
            talkAdapter.clear();
            talkAdapter.addAll(userNreplys);
            holder.talkList.setAdapter(talkAdapter);
        } else {
            holder.talkList.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stores the given list reference as is and redraws every row.
     */
    public void setItems(List<SpeakEvaluateHistoryEntity.DataBean> list){
        this.items = list;
        notifyDataSetChanged();
    }


    /**
     * Looks up every view of a row once and keeps the row-click listener given at construction.
     */
    public static class SpeakViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private OnItemClickListener listener;

        public View rootView;
        // top part
        public CircleImageView avatar;
        public TextView userName;
        public TextView companyName;
        public TextView timeTopText;

        // center part
        public TextView contentText;
        public TextView courseTopicText;
        public LinearLayout courseTopicLayout;
        public SoundPlayerView soundPlayer; // 录音播放控件
        public TextView scoreText;
        public LinearLayout soundScoreLayout;
        public TextView timeCenterText;
        public TextView selectButton;
        public RelativeLayout evaluateLayout; // 点评区域布局

        // bottom part
        public TextView timeBottomText;
        public TextView recruitText;

        // like part
        public ImageView likeImage;
        public TextView likeCountText;
        public LinearLayout likeLayout;

        // comment part
        public ImageView commentImage;
        public TextView commentCountText;
        public LinearLayout commentLayout;

        // talk part
        public LinearLayout talkControlLayout;
        public CustomListView talkList;

        public SpeakViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            rootView = itemView;
            this.listener = listener;

            avatar = (CircleImageView) itemView.findViewById(R.id.user_picture_img);
            userName = (TextView) itemView.findViewById(R.id.user_name_tv);
            companyName = (TextView) itemView.findViewById(R.id.user_company_tv);
            timeTopText = (TextView) itemView.findViewById(R.id.time_top_tv);
            contentText = (TextView) itemView.findViewById(R.id.content_text_tv);
            courseTopicText = (TextView) itemView.findViewById(R.id.course_topic_tv);
            courseTopicLayout = (LinearLayout) itemView.findViewById(R.id.course_topic_ly);
            soundPlayer = (SoundPlayerView)itemView.findViewById(R.id.sound_player);
            scoreText = (TextView)itemView.findViewById(R.id.score_tv);
            soundScoreLayout = (LinearLayout) itemView.findViewById(R.id.sound_score_ly);
            timeCenterText = (TextView) itemView.findViewById(R.id.time_center_tv);
            selectButton = (TextView) itemView.findViewById(R.id.select_button);
            evaluateLayout = (RelativeLayout) itemView.findViewById(R.id.evaluate_rl);
            timeBottomText = (TextView) itemView.findViewById(R.id.time_bottom_tv);
            recruitText = (TextView) itemView.findViewById(R.id.recruit_tv);
            likeImage = (ImageView) itemView.findViewById(R.id.like_img);
            likeCountText = (TextView) itemView.findViewById(R.id.like_nub_tv);
            likeLayout = (LinearLayout) itemView.findViewById(R.id.like_ly);
            commentImage = (ImageView) itemView.findViewById(R.id.comment_img);
            commentCountText = (TextView) itemView.findViewById(R.id.comment_tv);
            commentLayout = (LinearLayout) itemView.findViewById(R.id.comment_ly);
            talkControlLayout = (LinearLayout) itemView.findViewById(R.id.talk_control_ly);
            talkList = (CustomListView) itemView.findViewById(R.id.talk_list);

            // A tap anywhere on the row reaches onClick below.
            itemView.setOnClickListener(this);

            // Score and talk areas are set visible for every holder, whatever the layout's default
            // is.
            soundScoreLayout.setVisibility(View.VISIBLE);
            talkControlLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout update is
            // pending, and the listener receives that value unchanged.
            if (null != listener)
                listener.onItemClick(v, getAdapterPosition());
        }
    }

    /**
     * Callback for a tap on a whole row, given the tapped view and its adapter position.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }



    /**
     * Appends objectid, userid and type as string query parameters to the like URL, for example
     * mediaId 42 gives objectid=42, and sends the GET through RequestHelper with a medium timeout
     * under the tag get_chapterlist.
     */
    void postPraise(int mediaId, int type) {

        Uri.Builder builder = Uri.parse(ServerConfig.clickALikeUrl).buildUpon();
        builder.appendQueryParameter("objectid", mediaId + "");
        builder.appendQueryParameter("userid", AppInfo.osVersion + "");
        builder.appendQueryParameter("type", type + "");

        RequestHelper.getWithMediumTimeout(builder.toString(),
                "get_chapterlist",
                new ReplyResponseListener(this),
                new ReplyErrorListener(this));
    }

    private void requestMediaChapters(int mediaId, int type) {
        Uri.Builder builder = Uri.parse(ServerConfig.updateMediaPlayCntUrl).buildUpon();
        builder.appendQueryParameter("mediaId", mediaId + "");
        builder.appendQueryParameter("type", type + "");

        RequestHelper.getWithMediumTimeout(builder.toString(),
                "get_chapterlist",
                new PraiseResponseListener(this),
                new PraiseErrorListener2(this));
    }

}
