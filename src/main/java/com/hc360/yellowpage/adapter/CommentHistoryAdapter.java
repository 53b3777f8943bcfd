/*
 * Shows a RecyclerView list of comment records. Each row has an avatar, name, company, text, audio
 * player, the names of people who liked it, counts, and up to nine nested replies. The int mode
 * given at construction decides which row sections the holder shows, which name and audio fields
 * bindItem reads, and which type codes the like request and reply screen receive. Avatar, like and
 * reply taps go to separate listener classes that read this adapter's activity and mode. A like
 * tap calls loadChapterList, whose response listener edits the item's praise list and calls
 * notifyDataSetChanged, so bindItem redraws the row from the changed data.
 */
package com.hc360.yellowpage.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CommentHistoryEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.CustomListView;
import com.hc360.yellowpage.view.GuideBuilder;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.letvcloud.cmf.utils.MD5Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLDecoder;
import java.util.List;

public class CommentHistoryAdapter extends RecyclerView.Adapter<CommentHistoryAdapter.CommentViewHolder> {
    /**
     * The caller's list is held by reference. setComments swaps it, and bindItem and
     * PraiseResponseListener3 change its items (praise lists, counts) in place. A null list shows
     * zero rows.
     */
    public List<CommentHistoryEntity.DataBean> comments = null;
    /**
     * The click listeners use this host to start the homepage and reply screens. Reply results
     * come back through its onActivityResult with request code 100.
     */
    public Activity activity;
    public int mode = 0; // 列表种类，决定显示的控件和请求参数

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        CommentViewHolder viewHolder = inflateViewHolder(parent, viewType);
        return viewHolder;
    }


    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    private OnItemClickListener itemClickListener;
    private GuideBuilder helperView;

    public CommentHistoryAdapter(Activity activity, List<CommentHistoryEntity.DataBean> comments, int mode) {
        this.comments = comments;
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself. The holder's
     * constructor then applies the section visibility for the current mode.
     */
    public CommentViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recording_review,
                parent, false);
        CommentViewHolder commentViewHolder = new CommentViewHolder(view, itemClickListener);
        return commentViewHolder;
    }

    /**
     * Fills one row in a fixed order: avatar, name and company by mode, content or title, time and
     * labels, audio source, like names and counts, click listeners, then replies. Most views are
     * rewritten on each path so that a recycled holder does not keep the previous item's text.
     */
    public void bindItem(CommentViewHolder holder, int position) {
        CommentHistoryEntity.DataBean data = comments.get(position);
        // The default avatar is the item's own header image, or the placeholder when that is null
        // or empty. Some mode branches below replace it with the nested user's image.
        if (data.getHeaderimg() != null && !TextUtils.isEmpty(data.getHeaderimg()))
            ImageLoader.getInstance().displayImage(data.getHeaderimg(), holder.avatarImage);
        else
            holder.avatarImage.setImageResource(R.drawable.user_center_head_noborder);
        // isShowName 0 hides identity: the anonymous label is shown and the company is cleared,
        // but the avatar set above stays. Otherwise username and nickname are joined with no
        // separator, e.g. "Wang" + "Lei" gives "WangLei", and a null part counts as empty.
        if (mode == 0) {
            if (data.getIsShowName() == 0) {
                holder.nameText.setText("匿名用户");
                holder.companyText.setText("");
            } else {
                holder.nameText.setText((data.getUsername() == null ? "" : data.getUsername()) + (data.getNickname() == null ? "" : data.getNickname()));
                holder.companyText.setText(data.getCorpname() == null ? "" : data.getCorpname());
            }
        } else if (mode == 6 || mode == 3 || mode == 4) {
            CommentHistoryEntity.DataBean.UserBean user = data.getUser();
            if (user != null) {
                if (data.getIsShowName() == 0) {
                    holder.nameText.setText("匿名用户");
                    holder.companyText.setText("");
                } else {
                    holder.nameText.setText(user.getNickname() == null ? "" : user.getNickname());
                    holder.companyText.setText(user.getCorpname() == null ? "" : user.getCorpname());
                    if (user != null && user.getHeaderimg() != null && !TextUtils.isEmpty(user.getHeaderimg()))
                        ImageLoader.getInstance().displayImage(user.getHeaderimg(), holder.avatarImage);
                }
            } else {
                // Without a nested user both texts are blanked; the avatar stays as it was set
                // from the item itself.
                holder.nameText.setText("");
                holder.companyText.setText("");
            }
        } else if (mode == 2) {
            holder.nameText.setText((data.getUsername() == null ? "" : data.getUsername()) + (data.getNickname() == null ? "" : data.getNickname()));
            holder.companyText.setText(data.getCorpname() == null ? "" : data.getCorpname());
            if (data.getHeaderimg() != null)
                ImageLoader.getInstance().displayImage(data.getHeaderimg(), holder.avatarImage);
            else
                holder.avatarImage.setImageResource(R.drawable.user_center_head_noborder);
        } else {
            CommentHistoryEntity.DataBean.UserBean user = data.getUser();
            if (user != null) {
                holder.nameText.setText(user.getNickname() == null ? "" : user.getNickname());
                holder.companyText.setText(user.getCorpname() == null ? "" : user.getCorpname());
                if (user != null && user.getHeaderimg() != null && !TextUtils.isEmpty(user.getHeaderimg()))
                    ImageLoader.getInstance().displayImage(user.getHeaderimg(), holder.avatarImage);
            } else {
                holder.nameText.setText((data.getUsername() == null ? "" : data.getUsername()) + (data.getNickname() == null ? "" : data.getNickname()));
                holder.companyText.setText(data.getCorpname() == null ? "" : data.getCorpname());
                if (data.getHeaderimg() != null)
                    ImageLoader.getInstance().displayImage(data.getHeaderimg(), holder.avatarImage);
                else
                    holder.avatarImage.setImageResource(R.drawable.user_center_head_noborder);
            }
        }

        // Company visibility follows whatever text the branch above left. An anonymous author or a
        // missing company collapses the line instead of leaving a blank gap.
        CharSequence charSequence = holder.companyText.getText();
        if (charSequence == null || TextUtils.isEmpty(charSequence))
            holder.companyText.setVisibility(View.GONE);
        else
            holder.companyText.setVisibility(View.VISIBLE);
        // Content is first shown raw. Mode 1 treats it as URL-encoded and decodes it as UTF-8; if
        // decoding throws, the raw text set just before stays visible.
        if (data.getContent() != null && !TextUtils.isEmpty(data.getContent())) {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(data.getContent());
            if (mode == 1) {
                try {
                    holder.contentText.setText(URLDecoder.decode(data.getContent(), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else
            holder.contentText.setVisibility(View.GONE);
        // Mode 2 shows the decoded title in place of the content and overrides the visibility
        // chosen above; an empty title hides the text view.
        if (mode == 2) {
            holder.contentText.setVisibility(View.VISIBLE);
            if (data.getTitle() != null && !TextUtils.isEmpty(data.getTitle())) {
                holder.contentText.setVisibility(View.VISIBLE);
                try {
                    holder.contentText.setText(URLDecoder.decode(data.getTitle(), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                holder.contentText.setVisibility(View.GONE);
        }
        holder.timeBottomText.setText(DateTimeUtil.formatTimeAgo(data.getCreatetime()));
        holder.recruitText.setText(data.getLabelnames());
        // The stream URL carries objectId, a numeric type and an MD5 sign. The sign is computed
        // over AppInfo.osVersion + id + the same type digit + ServerConfig.shortAppId, so the
        // digit in the hash must match the one in the query: 1 for modes 0, 3 and 6, and 5 for
        // mode 2. Other modes make no setAudio call.
        if (mode == 0) {
            String sign = MD5Utils.getMD5String(AppInfo.osVersion + data.getId() + "1" + ServerConfig.shortAppId);
            holder.soundPlayer.setAudio(ServerConfig.audioFileUrl + "?userid=" + AppInfo.osVersion + "&objectId=" + data.getId() + "&type=1&sign=" + sign, data.getTimeLength());
        } else if (mode == 2) {
            // Mode 2 hides the audio row unless audioUrl is non-empty. The URL itself is not used;
            // the stream URL is rebuilt from the item id.
            if (data.getAudioUrl() != null && !TextUtils.isEmpty(data.getAudioUrl())) {
                holder.soundScoreLayout.setVisibility(View.VISIBLE);
                String sign = MD5Utils.getMD5String(AppInfo.osVersion + data.getId() + "5" + ServerConfig.shortAppId);
                holder.soundPlayer.setAudio(ServerConfig.audioFileUrl + "?userid=" + AppInfo.osVersion + "&objectId=" + data.getId() + "&type=5&sign=" + sign, data.getTimeLength());
            } else
                holder.soundScoreLayout.setVisibility(View.GONE);
        } else if (mode == 3 || mode == 6) {
            String sign = MD5Utils.getMD5String(AppInfo.osVersion + data.getId() + "1" + ServerConfig.shortAppId);
            holder.soundPlayer.setAudio(ServerConfig.audioFileUrl + "?userid=" + AppInfo.osVersion + "&objectId=" + data.getId() + "&type=1&sign=" + sign, data.getTimeLength());
        }
        // 点赞
        if (data.getUserPraises() != null && data.getUserPraises().size() > 0) {
            // Nicknames are joined by a comma and two spaces, with no separator after the last
            // one, e.g. A, B, C gives "A,  B,  C".
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < data.getUserPraises().size(); i++) {
                CommentHistoryEntity.DataBean.UserPraisesBean userPraisesBean = data.getUserPraises().get(i);
                if (i == data.getUserPraises().size() - 1)
                    sb.append(userPraisesBean.getNickname());
                else
                    sb.append(userPraisesBean.getNickname() + ",  ");
            }
            holder.likePeopleText.setText(sb.toString());
            holder.likePeopleLayout.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as the row hidden, so a recycled holder carries no stale
            // names.
            holder.likePeopleText.setText("");
            holder.likePeopleLayout.setVisibility(View.GONE);
        }

        // The count is the size of the reply list the item carries. For example, 3 replies shows
        // the label followed by 3, and a null or empty list shows 0.
        if (data.getUserNreplys() != null && data.getUserNreplys().size() > 0) {
            holder.commentCountText.setText("评论" + data.getUserNreplys().size());
        } else {
            holder.commentCountText.setText("评论0");
        }
        // New listeners are created on every bind and capture this item, so clicks on a recycled
        // holder act on the item it currently shows.
        holder.avatarImage.setOnClickListener(new HomepageClickListener3(this, data));
        // praiseCnt is recomputed from the praise list size on each bind. This overwrites the
        // server value and the +1 or -1 applied by PraiseResponseListener3 once its refresh
        // redraws the row.
        data.setPraiseCnt(data.getUserPraises() == null ? 0 : data.getUserPraises().size());
        // Only isPraise picks the liked or unliked label and icon; the number beside it is
        // praiseCnt.
        if (data.getIsPraise() == 1) {
            holder.likeCountText.setText("已赞 " + data.getPraiseCnt());
            holder.likeImage.setImageResource(R.drawable.playpraise);
        } else {
            holder.likeCountText.setText("赞 " + data.getPraiseCnt());
            holder.likeImage.setImageResource(R.drawable.praise);
        }
        holder.likeLayout.setOnClickListener(new PraiseClickListener3(this, holder, data));
        holder.commentLayout.setOnClickListener(new ReplyClickListener2(this, data));
        // 回复的内容
        List<CommentHistoryEntity.DataBean.UserNreplysBean> replies = data.getUserNreplys();
        // A new TalkReplyAdapter2 is built on every bind and shows at most nine replies. subList
        // is a view backed by the item's own list, e.g. 12 replies shows indexes 0 to 8.
        if (replies != null) {
            com.joanzapata.android.QuickAdapter<CommentHistoryEntity.DataBean.UserNreplysBean> quickAdapter = new TalkReplyAdapter2(this, activity, R.layout
                    .item_recording_talk);
            quickAdapter.clear();
            if (replies.size() > 9) {
                List<CommentHistoryEntity.DataBean.UserNreplysBean> replyList = null;
                replyList = replies.subList(0, 9);
                quickAdapter.addAll(replyList);
            } else {
                quickAdapter.addAll(replies);
            }
            holder.talkList.setAdapter(quickAdapter);
        } else {
            // With no reply list the adapter is removed, so a recycled holder does not show the
            // previous item's replies.
            holder.talkList.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    /**
     * The listener is passed to each holder's constructor. Only holders created after this call
     * receive it, so set it before the list is first laid out.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }

    /**
     * Replaces the list reference and redraws every row. The caller keeps the list, so later
     * changes to it need another notify call.
     */
    public void setComments(List<CommentHistoryEntity.DataBean> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    /**
     * Sends a like toggle for one item. mode selects type, which is sent to the server, and
     * listType, which only travels to PraiseResponseListener3. For example, mode 2 gives type 4
     * and listType 3, while modes 0, 3, 4 and 6 all give type 1 and listType 4.
     */
    final void loadChapterList(final int objectId, final TextView tv, final CommentHistoryEntity.DataBean data) {
        int type = 1;
        int listType = 4;
        switch (mode) {
            case 0:
                type = 1;
                listType = 4;
                break;
            case 1:
                type = 3;
                listType = 0;
                break;
            case 2:
                type = 4;
                listType = 3;
                break;
            case 3:
                type = 1;
                listType = 4;
                break;
            case 4:
                type = 1;
                listType = 4;
                break;
            case 5:
                type = 2;
                listType = 1;
                break;
            case 6:
                type = 1;
                listType = 4;
                break;
            // Modes outside 0 to 6 send type 0 and listType 0.
            default:
                type = 0;
                listType = 0;
                break;
        }
        // objectid, userid and type are appended as query parameters to the like endpoint. The
        // response listener then updates data and refreshes the whole adapter.
        Uri updateUri = Uri.parse(ServerConfig.clickALikeUrl).buildUpon().build();
        Uri.Builder builder = updateUri.buildUpon();
        builder.appendQueryParameter("objectid", "" + objectId);
        builder.appendQueryParameter("userid", "" + AppInfo.osVersion);
        builder.appendQueryParameter("type", "" + type);
        String url = builder.toString();
        RequestHelper.getWithMediumTimeout(url, "get_chapterlist", new PraiseResponseListener3(this, data, listType), new SilentErrorListener2(this));
    }

    private void loadMediaChapters(int id, int type) {
        Uri updateUri = Uri.parse(ServerConfig.updateMediaPlayCntUrl).buildUpon().build();
        Uri.Builder builder = updateUri.buildUpon();
        builder.appendQueryParameter("mediaId", "" + id);
        builder.appendQueryParameter("type", "" + type);
        String url = builder.toString();
        RequestHelper.getWithMediumTimeout(url, "get_chapterlist", new OkResponseListener2(this), new NoopErrorListener2(this));
    }

    private OnResultListener resultListener;

    public void setResultListener(OnResultListener listener) {
        resultListener = listener;
    }

    public interface OnResultListener {
        void onResult(Intent intent);
    }


    /**
     * Holds the row's views and passes whole-row clicks to the listener it was given at
     * construction.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView avatarImage;
        public TextView nameText;
        public TextView companyText;
        public TextView timeTopText;
        public TextView contentText;
        public TextView courseTopicText;
        public LinearLayout courseTopicLayout;
        public SoundPlayerView soundPlayer;
        public TextView scoreText;
        public LinearLayout soundScoreLayout;
        public TextView timeCenterText;
        public TextView selectButton;
        public RelativeLayout evaluateLayout;
        public TextView timeBottomText;
        public TextView recruitText;
        public ImageView likeImage;
        public TextView likeCountText;
        public LinearLayout likeLayout;
        public ImageView commentImage;
        public TextView commentCountText;
        public LinearLayout commentLayout;
        public CustomListView talkList;
        public LinearLayout talkControlLayout;
        public View itemView;
        private OnItemClickListener itemClickListener;
        private View grayLineView;
        private LinearLayout likePeopleLayout;
        private GridView likePeopleGrid;
        private TextView likePeopleText;

        public CommentViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            this.itemView = itemView;
            this.itemClickListener = itemClickListener;
            avatarImage = (CircleImageView) itemView.findViewById(R.id.user_picture_img);
            nameText = (TextView) itemView.findViewById(R.id.user_name_tv);
            companyText = (TextView) itemView.findViewById(R.id.user_company_tv);
            timeTopText = (TextView) itemView.findViewById(R.id.time_top_tv);
            contentText = (TextView) itemView.findViewById(R.id.content_text_tv);
            courseTopicText = (TextView) itemView.findViewById(R.id.course_topic_tv);
            courseTopicLayout = (LinearLayout) itemView.findViewById(R.id.course_topic_ly);
            soundPlayer = (SoundPlayerView) itemView.findViewById(R.id.sound_player);
            scoreText = (TextView) itemView.findViewById(R.id.score_tv);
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
            grayLineView = itemView.findViewById(R.id.gray_line_view);
            likePeopleLayout = (LinearLayout) itemView.findViewById(R.id.like_people_ly);
            likePeopleGrid = (GridView) itemView.findViewById(R.id.like_people_gv);
            likePeopleText = (TextView) itemView.findViewById(R.id.like_people_tv);
            // The holder handles its own row clicks through onClick below.
            itemView.setOnClickListener(this);
            if (getAdapterPosition() == 0) {
                commentLayout.post(new EmptyRunnable(this, CommentHistoryAdapter.this));
            }
            // Section visibility is set once per holder from mode, so changing mode after holders
            // exist will not re-run this switch. Sections a case does not list keep the layout's
            // visibility. bindItem later toggles only the content, company, like-name and (in mode
            // 2) audio rows.
            switch (mode) {
                case 0:
                {
                    soundScoreLayout.setVisibility(View.VISIBLE);
                    talkControlLayout.setVisibility(View.VISIBLE);
                    likePeopleLayout.setVisibility(View.VISIBLE);
                    talkList.setVisibility(View.VISIBLE);
                    break;
                }
                case 1:
                    courseTopicLayout.setVisibility(View.VISIBLE);
                    grayLineView.setVisibility(View.GONE);
                    timeTopText.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    talkControlLayout.setVisibility(View.VISIBLE);
                    likePeopleLayout.setVisibility(View.VISIBLE);
                    talkList.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    soundScoreLayout.setVisibility(View.VISIBLE);
                    talkControlLayout.setVisibility(View.VISIBLE);
                    likePeopleLayout.setVisibility(View.VISIBLE);
                    talkList.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    soundScoreLayout.setVisibility(View.VISIBLE);
                    talkControlLayout.setVisibility(View.VISIBLE);
                    talkList.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    soundScoreLayout.setVisibility(View.VISIBLE);
                    talkControlLayout.setVisibility(View.VISIBLE);
                    likePeopleLayout.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    soundScoreLayout.setVisibility(View.VISIBLE);
                    talkControlLayout.setVisibility(View.VISIBLE);
                    likePeopleLayout.setVisibility(View.VISIBLE);
                    talkList.setVisibility(View.VISIBLE);
                    break;
            }

        }

        @Override
        public void onClick(View v) {
            // Without a listener the click is ignored. getAdapterPosition returns NO_POSITION (-1)
            // if the row is being removed.
            if (itemClickListener != null)
                itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
