/*
 * Renders the community feed as RecyclerView rows, each showing a post's creator, title, linked
 * text, picture grid, likes, comments and follow state. bindHolder fills a row from one FeedItem
 * and attaches small listener classes. Those listeners hold this adapter and reach back into its
 * package-visible fields: context, sdk, shareImageUrl and itemClickListener. Like and comment data
 * are requested from the CommunitySDK on each bind and handed to loader listeners together with
 * the holder. togglePraise updates the like button in place, while showLikers and joinLikerNames
 * render liker names.
 */
package com.hc360.yellowpage.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.view.FlowLayout;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.TextLinkHelper;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.MyGridview;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.beans.Like;
import com.umeng.comm.core.impl.CommunityFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区主页adapter
 */

public class HotCommunityAdapter extends RecyclerView.Adapter<HotCommunityAdapter.HotCommunityViewHolder> {

    /**
     * Rows are read from this list by index and getItemCount returns its size, so a null list
     * makes the adapter throw.
     */
    public ArrayList<FeedItem> feeds = null;
    OnHotItemClickListener itemClickListener;
    /**
     * Replaced with CommunityFactory's instance on every bind; togglePraise and
     * FeedShareClickListener use whatever the latest bind stored.
     */
    CommunitySDK sdk;
    /**
     * Written by FeedShareClickListener just before each share and read back for that same share.
     */
    String shareImageUrl;

    @Override
    public void onBindViewHolder(HotCommunityViewHolder viewHolder, int i) {
        bindHolder(viewHolder, i);
    }

    @Override
    public HotCommunityViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    public HotCommunityAdapter(ArrayList<FeedItem> feeds, Context context) {
        this.feeds = feeds;
        this.context = context;
    }

    public HotCommunityViewHolder createHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hotcommunity_recycle_item, viewGroup, false);
        // viewClickListener is captured here, so setViewClickListener has to be called before rows
        // are created for every holder to get it.
        HotCommunityViewHolder feedViewHolder = new HotCommunityViewHolder(inflate, viewClickListener);
        return feedViewHolder;
    }

    public void bindHolder(final HotCommunityViewHolder holder, final int viewPosition) {
        // Everything below reads this one FeedItem; a null creator or publishTime throws, because
        // both are dereferenced without checks.
        final FeedItem feedItem = feeds.get(viewPosition);
        sdk = CommunityFactory.getCommSDK(context.getApplicationContext());
        holder.nameText.setText(feedItem.creator.name);
        holder.contentText.setText(feedItem.text);
        // The layout and the text are toggled together so that an empty title leaves no gap, and
        // both branches reset a recycled row.
        if (!TextUtils.isEmpty(feedItem.title)) {
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(feedItem.title);
        } else {
            holder.titleLayout.setVisibility(View.GONE);
            holder.titleText.setVisibility(View.GONE);

        }

        // Link and topic formatting is applied only to non-empty text.
        if (!TextUtils.isEmpty(feedItem.text)) {
            TextLinkHelper.setLinkTextAndCache(context, holder.expandableText, feedItem.text, true, feedItem.atFriends, feedItem.topics);
        }

        holder.expandableText.setOnClickListener(new FeedDetailClickListener(this, feedItem));

        // Likes and comments are requested on every bind, and each loader listener gets this
        // holder to update when its data arrives.
        sdk.fetchFeedLikes(feedItem.id, new LikesLoadListener(this, feedItem, holder));

        sdk.fetchFeedComments(feedItem.id, new CommentsLoadListener(this, holder));

        // publishTime must parse as a long, or NumberFormatException is thrown.
        holder.timeText.setText(DateTimeUtil.formatSmartTime(Long.parseLong(feedItem.publishTime)));

        // An empty icon URL falls back to a bundled default, so a recycled row does not keep
        // showing another user's avatar.
        if (!TextUtils.isEmpty(feedItem.creator.iconUrl)) {
            ImageLoader.getInstance().displayImage(feedItem.creator.iconUrl, holder.avatar);
        } else {
            holder.avatar.setImageResource(R.drawable.user_center_head_noborder);
        }

        //9宫格
        com.joanzapata.android.QuickAdapter adapter = new ImageGridAdapter(this, context, R.layout.feed_img_item);
        List<ImageItem> data = feedItem.imageUrls;
        // The cast makes imageItems the feed's own list, so it must be an ArrayList, and the
        // inserts below change feedItem.imageUrls itself.
        ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data;
        // Four pictures get a blank ImageItem inserted at index 2 and then at 5, so A,B,C,D
        // becomes A,B,blank,C,D,blank. The feed keeps the six-item list, so a later bind of the
        // same feed sees six items and inserts nothing.
        if (null != imageItems && imageItems.size() == 4) {
            ImageItem item = new ImageItem();
            imageItems.add(2, item);
            imageItems.add(5, item);
        }
        adapter.addAll(imageItems);
        holder.imageGrid.setAdapter(adapter);
        holder.imageGrid.setOnTouchInvalidPositionListener(new NoOpGridLongClickListener(this));

        // 查看大图的原图地址列表
        final ArrayList<String> previewList = new ArrayList<String>();

        // The grid is shown only when the feed has pictures, and preview URLs are collected only
        // from entries whose originImageUrl is non-null.
        if (feedItem.imageUrls != null && feedItem.imageUrls.size() > 0) {
            holder.imageGrid.setVisibility(View.VISIBLE);
            for (int i = 0; i < imageItems.size(); i++) {
                if (imageItems.get(i).originImageUrl != null) {
                    previewList.add(imageItems.get(i).originImageUrl);
                }
            }
        } else {
            holder.imageGrid.setVisibility(View.GONE);
        }


        //图片点击
        holder.imageGrid.setOnItemClickListener(new ImagePreviewClickListener(this, previewList));
        // Appending an empty string turns the int into text; setText(int) would instead treat it
        // as a resource id.
        holder.praiseCountText.setText(feedItem.likeCount + "");

        // Only a tag value of 1 shows goodFeedIcon; any other value hides it.
        if (feedItem.tag == 1) {
            holder.goodFeedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.goodFeedIcon.setVisibility(View.GONE);
        }
        if (feedItem.isLiked) {
            holder.praiseIcon.setImageResource(R.drawable.haspraise);
        } else {
            holder.praiseIcon.setImageResource(R.drawable.praise);
        }

        // The liker area is hidden when likeCount is zero or less.
        if (feedItem.likeCount > 0) {
            holder.praiseCountLayout.setVisibility(View.VISIBLE);
        } else {
            holder.praiseCountLayout.setVisibility(View.GONE);
        }

        // The follow button is hidden when the creator's sourceUid equals AppInfo.deviceId; a null
        // sourceUid throws here.
        if (feedItem.creator.sourceUid.equals(AppInfo.deviceId)) {
            holder.addFriendText.setVisibility(View.GONE);
        } else {
            holder.addFriendText.setVisibility(View.VISIBLE);
        }


        if (feedItem.creator.isFollowed) {
            // Each followed creator id is added to ServerConfig.cachedStrings only once; the
            // contains check stops repeated binds from adding duplicates.
            if (!ServerConfig.cachedStrings.contains(feedItem.creator.id)) {
                ServerConfig.cachedStrings.add(feedItem.creator.id);
            }
            Drawable drawable = context.getResources().getDrawable(R.drawable.hasfocus);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; without them the icon is not shown.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.addFriendText.setCompoundDrawables(drawable, null, null, null);
            holder.addFriendText.setTextColor(Color.parseColor("#adadad"));
            holder.addFriendText.setText("已关注");
            holder.addFriendText.setBackgroundResource(R.drawable.all_edittext_bggray);
            // The click listener matches the current state: followed rows get
            // CancelFollowClickListener and all other rows get FollowClickListener.
            holder.addFriendText.setOnClickListener(new CancelFollowClickListener(this, holder, feedItem));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.focus);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.addFriendText.setCompoundDrawables(drawable, null, null, null);
            holder.addFriendText.setText("关注");
            holder.addFriendText.setTextColor(Color.parseColor("#f38a35"));
            holder.addFriendText.setBackgroundResource(R.drawable.all_edittext_redbg);
            holder.addFriendText.setOnClickListener(new FollowClickListener(this, holder, feedItem));
        }
        // New listeners are created on each bind so that they capture this bind's feedItem and
        // holder, not whatever the recycled row showed before.
        holder.praiseLayout.setOnClickListener(new LikeToggleClickListener(this, feedItem, holder));
        // viewPosition is the position at bind time and is not read again on click.
        holder.commentLayout.setOnClickListener(new ItemPositionClickListener(this, viewPosition));
        holder.avatar.setOnClickListener(new CreatorHomepageClickListener(this, feedItem));
        holder.nameText.setOnClickListener(new CreatorNameClickListener(this, feedItem));
        holder.shareLayout.setOnClickListener(new FeedShareClickListener(this, feedItem));
    }

    /**
     * Updates the row before the server answers: the icon flips and the shown count moves by one
     * from feedItem.likeCount, which this method leaves unchanged. With likeCount 5 and isLiked
     * false, the row shows 6 with the filled icon, and the icon scales from 1 to 2 and back to 1
     * over 500 ms. The creator is then messaged and postLike is sent, and the result goes to
     * LikeFeedListener or UnlikeFeedListener. The method uses sdk, so a bind must have run first.
     */
    void togglePraise(FeedItem feedItem, HotCommunityViewHolder holder) {

        if (feedItem.isLiked) {
            holder.praiseIcon.setImageResource(R.drawable.praise);
            holder.praiseCountText.setText((feedItem.likeCount - 1) + "");
            sdk.postUnLike(feedItem.id, new UnlikeFeedListener(this, feedItem, holder));
        } else {
            holder.praiseIcon.setImageResource(R.drawable.haspraise);
            holder.praiseCountText.setText((feedItem.likeCount + 1) + "");
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(holder.praiseIcon, "scaleX", 1.0f, 2f, 1.0f).setDuration(500);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(holder.praiseIcon, "scaleY", 1.0f, 2f, 1.0f).setDuration(500);
            scaleX.start();
            scaleY.start();
            // Sends the creator's sourceUid a community message whose text starts with
            // AppInfo.userName; it is sent only on like, never on unlike.
            ConnectUtils.sendMarchingMessage(null, feedItem.creator.sourceUid, "社区消息", "社区消息", AppInfo.userName + "赞了你的消息", feedItem.id, "7", "9");

            sdk.postLike(feedItem.id, new LikeFeedListener(this, feedItem, holder));

        }
    }

    /**
     * 显示点赞用户
     *
     * @param flowLayout
     * @param creatorList
     */
    public void showLikers(FlowLayout flowLayout, List<Like> creatorList) {
        // Old names are cleared first so that rebinding a reused layout does not append
        // duplicates; a null list throws.
        flowLayout.removeAllViews();
        for (int i = 0; i < creatorList.size(); i++) {
            TextView textView = new TextView(context);
            textView.setTextSize(14);
            textView.setTextColor(Color.parseColor("#446da2"));
            // Every name except the last gets a trailing comma, so likers A, B, C give the views
            // "A,", "B,", "C", with ids set to their indexes 0, 1, 2.
            if (i == creatorList.size() - 1) {
                textView.setText(creatorList.get(i).creator.name);
            } else {
                textView.setText(creatorList.get(i).creator.name + ",");
            }
            textView.setId(i);

            textView.setOnClickListener(new LikeCreatorClickListener(this, creatorList, i));

            flowLayout.addView(textView);
        }
    }

    /**
     * 拼接点赞用户名
     *
     * @param likes
     */
    public String joinLikerNames(List<Like> likes) {

        // Returns an empty string for null or empty input; otherwise names are joined with a comma
        // and two spaces, so A and B give "A,  B".
        StringBuffer stringBuffer = new StringBuffer();
        if (null != likes && likes.size() > 0) {
            for (int i = 0; i < likes.size(); i++) {
                if (i == likes.size() - 1) {
                    stringBuffer.append(likes.get(i).creator.name);
                } else {
                    stringBuffer.append(likes.get(i).creator.name + ",  ");
                }
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Handed to each holder when it is created; see createHolder.
     */
    private OnHotViewClickListener viewClickListener;

    public Context context;

    /**
     * Looks up every row view once and forwards taps on the whole row, with the current adapter
     * position, to the OnHotViewClickListener it was created with.
     */
    public static class HotCommunityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameText;
        public TextView divider;
        public TextView companyText;
        public TextView jobText;
        public TextView categoryText;
        public TextView addFriendText;
        public MyGridview imageGrid;
        public TextView timeText;
        public ExpandableTextView contentText;
        private final TextView expandableText;
        public ImageView avatar;
        private final ImageView praiseIcon;
        private final TextView praiseCountText;
        private final TextView shareCountText;
        private final ImageView goodFeedIcon;
        private final LinearLayout praiseLayout, commentLayout, shareLayout;
        final TextView commentCountText;
        final FlowLayout commentFlow;
        private OnHotViewClickListener clickListener;
        final LinearLayout findAllLayout;
        final LinearLayout praiseCountLayout;
        public LinearLayout titleLayout;
        public TextView titleText;
        final TextView commentNameText;
        final TextView commentContentText;
        final TextView showAllText;
        public TextView label;
        /**
         * Set to the same view as the inherited itemView field, which this public field hides.
         */
        public View itemView;

        public HotCommunityViewHolder(View itemView, OnHotViewClickListener listener) {
            super(itemView);
            this.itemView = itemView;
            // The avatar view in the layout must be a CircleImageView, or this cast throws.
            avatar = (CircleImageView) itemView.findViewById(R.id.hotcommunity_headimg_img);
            nameText = (TextView) itemView.findViewById(R.id.hotcommunity_name_tv);
            divider = (TextView) itemView.findViewById(R.id.hotcommunity_divider_tv);
            companyText = (TextView) itemView.findViewById(R.id.hotcommunity_company_tv);
            jobText = (TextView) itemView.findViewById(R.id.hotcommunity_job_tv);
            categoryText = (TextView) itemView.findViewById(R.id.hotcommunity_category_tv);
            addFriendText = (TextView) itemView.findViewById(R.id.hotcommunity_addfriend_tv);
            contentText = (ExpandableTextView) itemView.findViewById(R.id.hotcommunity_content_tv);
            imageGrid = (MyGridview) itemView.findViewById(R.id.hotcommunity_img_gv);
            timeText = (TextView) itemView.findViewById(R.id.hotcommunity_time_tv);
            praiseIcon = (ImageView) itemView.findViewById(R.id.hotcommunity__praise);
            goodFeedIcon = (ImageView) itemView.findViewById(R.id.hotcommunity_good_feed);
            praiseCountText = (TextView) itemView.findViewById(R.id.hotcommunity__praisetv);
            shareCountText = (TextView) itemView.findViewById(R.id.hotcommunity__sharetv);
            commentCountText = (TextView) itemView.findViewById(R.id.hotcommunity__comment);
            commentFlow = (FlowLayout) itemView.findViewById(R.id.hotcommunity_comment_gv);
            praiseLayout = (LinearLayout) itemView.findViewById(R.id.hotcommunity__praise_ll);
            commentLayout = (LinearLayout) itemView.findViewById(R.id.hotcommunity__comment_ll);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.hotcommunity__share_ll);
            findAllLayout = (LinearLayout) itemView.findViewById(R.id.hotcommunity_findall_ll);
            praiseCountLayout = (LinearLayout) itemView.findViewById(R.id.hotcommunity_praisecount_ll);
            commentNameText = (TextView) itemView.findViewById(R.id.hotcommunity_comment_name);
            commentContentText = (TextView) itemView.findViewById(R.id.hotcommunity_comment_content);
            showAllText = (TextView) itemView.findViewById(R.id.hotcommunity_showall_tv);
            expandableText = (TextView) itemView.findViewById(R.id.expandable_text);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.hotcommunity_title_ll);
            titleText = (TextView) itemView.findViewById(R.id.hotcommunity_title_tv);
            clickListener = listener;
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // With a null listener, taps on the row do nothing.
            if (clickListener != null) {
                clickListener.onViewClick(v, getAdapterPosition());
            }
        }
    }

    // Define the listener interface
    public interface OnHotViewClickListener {

        void onViewClick(View itemView, int position);
    }

    /**
     * Only holders created after this call receive the new listener.
     */
    public void setViewClickListener(OnHotViewClickListener listener) {
        this.viewClickListener = listener;
    }

    /**
     * ItemPositionClickListener reads this on each click, so the new listener also takes effect
     * for rows that are already bound.
     */
    public void setItemClickListener(OnHotItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * Receives comment-button taps with the row position captured at bind time.
     */
    public interface OnHotItemClickListener {

        void onItemClick(View itemView, int position);
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }
}
