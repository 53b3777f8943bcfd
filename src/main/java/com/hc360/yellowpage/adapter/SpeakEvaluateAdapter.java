/*
 * Shows spoken-answer reviews in a RecyclerView. Each row holds an audio player, user avatar,
 * name, company, content, relative time, labels, a like counter and a nested reply list.
 * bindHolder fills a holder from one DataBean. On each bind it attaches new PraiseClickListener
 * and CommentClickListener instances for that bean. It also installs a new ReplyTextBinder for the
 * replies. Likes go through praise, which builds a GET URL and passes it to RequestHelper along
 * with response and error listeners that receive this adapter. setData swaps the list and
 * refreshes every row.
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

import com.joanzapata.android.QuickAdapter;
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

public class SpeakEvaluateAdapter extends
        RecyclerView.Adapter<SpeakEvaluateAdapter.SpeakEvaluateHolder> {
    /**
     * May be null, and getItemCount then reports 0 rows.
     */
    public List<SpeakEvaluateHistoryEntity.DataBean> items = null;
    public Context context;

    /**
     * Copied into each holder when that holder is created, so later setItemClickListener calls
     * reach only holders created afterwards.
     */
    private ItemClickListener listener;

    private CommunitySDK communitySdk;

    public SpeakEvaluateAdapter(Context context, List<SpeakEvaluateHistoryEntity.DataBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(SpeakEvaluateHolder holder, int i) {
        bindHolder(holder, i);
    }

    @Override
    public SpeakEvaluateHolder onCreateViewHolder(ViewGroup holder, int i) {
        return createHolder(holder, i);
    }

    public SpeakEvaluateHolder createHolder(ViewGroup vg, final int i) {
        View itemView = LayoutInflater.from(vg.getContext()).inflate(
                R.layout.item_recording_review, vg, false);
        return new SpeakEvaluateHolder(itemView, listener);
    }

    public void bindHolder(SpeakEvaluateHolder holder, int i) {

        SpeakEvaluateHistoryEntity.DataBean bean = items.get(i);

        // The player receives both the audio URL and its time length from the bean.
        holder.soundPlayer.setAudio(bean.getAudioUrl(), bean.getTimeLength());
        // The image is loaded only when a header URL is present. Otherwise the previous picture
        // is cleared.
        if (bean.getHeaderimg() != null && !TextUtils.isEmpty(bean.getHeaderimg())) {
            ImageLoader.getInstance().displayImage(bean.getHeaderimg(), holder.userHead);
        } else {
            ImageLoader.getInstance().displayImage(null, holder.userHead);
        }
        holder.userName.setText(bean.getUsername());
        holder.company.setText(bean.getCorpname());
        holder.contentText.setText(bean.getContent());
        holder.timeBottom.setText(DateTimeUtil.formatTimeAgo(bean.getCreatetime()));
        holder.recruitText.setText(bean.getLabelnames());
        // Each bind sets praiseCnt to the size of userPraises, or 0 when that list is null. After
        // a rebind the shown count therefore comes from that list, not from earlier clicks.
        bean.setPraiseCnt(bean.getUserPraises() == null ? 0 : bean.getUserPraises().size());
        // Only isPraise == 1 shows the liked label and icon. Every other value shows the not-liked
        // state.
        if (bean.getIsPraise() == 1) {
            holder.likeCount.setText("已赞(" + (bean.getPraiseCnt()) + ")");
            holder.likeImage.setImageResource(R.drawable.playpraise);
        } else {
            holder.likeCount.setText("赞(" + (bean.getPraiseCnt()) + ")");
            holder.likeImage.setImageResource(R.drawable.praise);
        }


        // New listeners are made on every bind, tied to this bean and holder, so a click on a
        // recycled row acts on the item now shown.
        holder.likeLayout.setOnClickListener(new PraiseClickListener(this, bean, holder));
        holder.commentLayout.setOnClickListener(new CommentClickListener(this, bean));

        List<SpeakEvaluateHistoryEntity.DataBean.UserNreplysBean> userNreplys = bean.getUserNreplys();
        // The reply adapter is replaced only when replies are present. With null replies, the
        // reply list is cleared.
        if (userNreplys != null) {
            // A new ReplyTextBinder is made on every bind, so no two rows share a reply adapter.
            // The new adapter's contents come only from this bean's userNreplys.
            QuickAdapter<SpeakEvaluateHistoryEntity.DataBean.UserNreplysBean> talkAdapter = new ReplyTextBinder
                    (this,context, R.layout.item_recording_talk);

            talkAdapter.clear();
            talkAdapter.addAll(userNreplys);
            holder.talkList.setAdapter(talkAdapter);
        } else {
            holder.talkList.setAdapter(null);
        }
    }

    public static class SpeakEvaluateHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {
        public View itemView;
        public TextView timeCenter;
        public TextView selectButton;
        public CircleImageView userHead;
        public TextView userName;
        public TextView company;
        public TextView timeTop;
        public TextView courseTopic;
        public TextView contentText;
        public SoundPlayerView soundPlayer;
        public TextView scoreText;
        public TextView recruitText;
        public TextView likeCount;
        public TextView timeBottom;
        public TextView commentCount;
        public ImageView likeImage;
        public ImageView commentImage;
        public LinearLayout likeLayout;
        public LinearLayout commentLayout;
        public CustomListView talkList;
        public LinearLayout courseTopicLayout;
        public LinearLayout soundScoreLayout;
        public RelativeLayout evaluateLayout;
        public LinearLayout talkControlLayout;

        private ItemClickListener listener;


        /**
         * The listener is stored before any view lookups, and clicks anywhere on the row go to
         * onClick.
         */
        public SpeakEvaluateHolder(View v, ItemClickListener listener) {
            super(v);
            itemView = v;
            this.listener = listener;

            userHead = (CircleImageView) itemView.findViewById(R.id.user_picture_img);
            userName = (TextView) itemView.findViewById(R.id.user_name_tv);
            company = (TextView) itemView.findViewById(R.id.user_company_tv);
            timeTop = (TextView) itemView.findViewById(R.id.time_top_tv);
            contentText = (TextView) itemView.findViewById(R.id.content_text_tv);
            courseTopic = (TextView) itemView.findViewById(R.id.course_topic_tv);
            courseTopicLayout = (LinearLayout) itemView.findViewById(R.id.course_topic_ly);
            soundPlayer = (SoundPlayerView) itemView.findViewById(R.id.sound_player);
            scoreText = (TextView) itemView.findViewById(R.id.score_tv);
            soundScoreLayout = (LinearLayout) itemView.findViewById(R.id.sound_score_ly);
            //ui_center_info
            timeCenter = (TextView) itemView.findViewById(R.id.time_center_tv);
            selectButton = (TextView) itemView.findViewById(R.id.select_button);
            evaluateLayout = (RelativeLayout) itemView.findViewById(R.id.evaluate_rl);
            //ui_bottom
            timeBottom = (TextView) itemView.findViewById(R.id.time_bottom_tv);
            recruitText = (TextView) itemView.findViewById(R.id.recruit_tv);
            likeImage = (ImageView) itemView.findViewById(R.id.like_img);
            likeCount = (TextView) itemView.findViewById(R.id.like_nub_tv);
            likeLayout = (LinearLayout) itemView.findViewById(R.id.like_ly);
            commentImage = (ImageView) itemView.findViewById(R.id.comment_img);
            commentCount = (TextView) itemView.findViewById(R.id.comment_tv);
            commentLayout = (LinearLayout) itemView.findViewById(R.id.comment_ly);
            //ui_comment_talk
            talkControlLayout = (LinearLayout) itemView.findViewById(R.id.talk_control_ly);
            talkList = (CustomListView) itemView.findViewById(R.id.talk_list);
            //event
            itemView.setOnClickListener(this);

            //初始化控制显示项
            soundScoreLayout.setVisibility(View.VISIBLE);
            talkControlLayout.setVisibility(View.VISIBLE);

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition may be RecyclerView.NO_POSITION (-1) when the holder is no
                // longer tied to an item.
                listener.onItemClick(v, getAdapterPosition());

            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Accepts null, which leaves zero rows. notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<SpeakEvaluateHistoryEntity.DataBean> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    /**
     * Builds the like URL from ServerConfig.clickALikeUrl with objectid, userid and type query
     * parameters. Uri.Builder encodes each value. The request is tagged "get_chapterlist". Replies
     * go to CodeResponseListener and failures to SilentErrorListener, both given this adapter.
     */
    void praise(int id, int type) {
        Uri.Builder builder = Uri.parse(ServerConfig.clickALikeUrl).buildUpon();
        builder.appendQueryParameter("objectid", "" + id);
        builder.appendQueryParameter("userid", "" + AppInfo.osVersion);
        builder.appendQueryParameter("type", "" + type);// 点赞
        RequestHelper.getWithMediumTimeout(builder.toString(),
                "get_chapterlist", new CodeResponseListener(this),
                new SilentErrorListener(this));
    }

    /**
     * Builds a GET to ServerConfig.updateMediaPlayCntUrl with mediaId and type, also tagged
     * "get_chapterlist". Results go to OkResponseListener and NoopErrorListener.
     */
    private void requestMediaChapters(int mediaId, int type) {
        Uri.Builder builder = Uri.parse(ServerConfig.updateMediaPlayCntUrl).buildUpon();
        builder.appendQueryParameter("mediaId", "" + mediaId);
        builder.appendQueryParameter("type", "" + type);
        RequestHelper.getWithMediumTimeout(builder.toString(),
                "get_chapterlist", new OkResponseListener(this),
                new NoopErrorListener(this));
    }


}
