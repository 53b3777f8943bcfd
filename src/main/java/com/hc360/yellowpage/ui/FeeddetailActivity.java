/*
 * Shows one community post with its comments in a recycler list whose header holds the post
 * itself. setLayout reads the post id and follow flag from the Intent. initViews builds the list
 * and header, binds the header's child views, and asks the community SDK for the post and its
 * first comment page. Answers come back through listener objects that are handed this activity.
 * The post is kept in feedItem and the comments in the comments list the adapter reads, so header
 * binding must come before any SDK result is applied.
 */
package com.hc360.yellowpage.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CommentAdapter;
import com.hc360.yellowpage.view.FlowLayout;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.TextLinkHelper;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.CopyDialog;
import com.hc360.yellowpage.view.MyGridview;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.beans.Like;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.nets.responses.CommentResponse;

import java.util.ArrayList;
import java.util.List;

public class FeeddetailActivity extends ActivityBase implements View.OnClickListener {

	/**
	 * Taken from the Intent's "isfollow" extra. bindFeedData copies it onto feedItem.creator, so
	 * it replaces whatever follow state the server returned.
	 */
	private boolean isFollowed;
	private TextView praiseCountText;
	TextView addFriendText;
	private TextView titleText;
	XRecyclerView recyclerView;
	/**
	 * List position from the Intent, or -1 when the extra is absent.
	 */
	int position;
	private View headerView;
	CommentAdapter commentAdapter;
	private LinearLayout backLayout;
	private RelativeLayout rightLayout;
	private TextView headerTagText;
	private TextView commentCountText;
	/**
	 * The same list object is given to CommentAdapter, so clearing or filling it here changes what
	 * the adapter shows.
	 */
	ArrayList<Comment> comments = new ArrayList<Comment>();
	FlowLayout commentFlow;
	private LinearLayout praiseLayout;
	TextView contentText;
	private LinearLayout commentLayout;
	private TextView timeText;
	private ImageView commentIcon;

	private MyGridview imageGrid;
	private TextView companyText;
	private TextView jobText;
	private TextView dividerText;
	private TextView nameText;
	private ImageView avatarImage;
	private TextView categoryText;
	String feedId, hint;
	FeedItem feedItem;
	CommunitySDK communitySdk;
	private ImageView praiseIcon;
	private ArrayList<Comment> cachedComments;
	/**
	 * Paging cursor passed unchanged to fetchNextPageData by loadMoreComments.
	 */
	String nextPage;
	String shareImageUrl;
	private int pageIndex = 1;

	/**
	 * The post arrives asynchronously through FeedItemFetchListener. feedId must already be set by
	 * setLayout and communitySdk by initViews.
	 */
	private void loadFeed() {
		communitySdk.fetchFeedWithId(feedId, new FeedItemFetchListener(this));
	}

	/**
	 * Joins liker names with a comma and two spaces and no trailing separator. For likers A, B and
	 * C the result is "A,  B,  C". A null or empty list gives "".
	 */
	public String joinLikeNames(List<Like> likes) {
		StringBuffer names = new StringBuffer();
		if (likes != null && likes.size() > 0) {

			for (int i = 0; i < likes.size(); i++) {
				if (i == likes.size() - 1) {
					names.append(likes.get(i).creator.name);
				} else {
					names.append(likes.get(i).creator.name + ",  ");
				}

			}
		}

		return names.toString();
	}

	@Override
	void initViews() {
		recyclerView = (XRecyclerView) findViewById(R.id.activity_feeddetail_xlistview);
		backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
		backLayout.setOnClickListener(new FeeddetailCloseListener(this));
		rightLayout = (RelativeLayout) findViewById(R.id.ll_right);
		rightLayout.setOnClickListener(new FeeddetailMoreClickListener(this));
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(manager);
		recyclerView
				.setRefreshProgressStyle(17);
		recyclerView
				.setLoadingMoreProgressStyle(7);
		recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
		// The content root is passed only so the header gets layout params; attachToRoot is false,
		// so the recycler becomes the header's sole parent through addHeaderView.
		headerView = LayoutInflater.from(this).inflate(
				R.layout.feedetail_recycle_header,
				(ViewGroup) findViewById(android.R.id.content), false);
		recyclerView
				.addHeaderView(headerView);
		commentAdapter = new CommentAdapter(comments, this);
		recyclerView.setAdapter(commentAdapter);
		// Shows the loading indicator for the first fetch, while pull-to-refresh is turned off on
		// the next line, so only load-more paging stays user-driven.
		recyclerView.setRefreshing(true);
		recyclerView.setPullRefreshEnabled(false);
		// Must be set before loadFeed and loadComments, both of which call it.
		communitySdk = CommunityFactory.getCommSDK(getApplicationContext());
		// Header child views are looked up before any fetch starts, so the fields exist by the
		// time results are bound.
		bindHeaderViews();
		loadFeed();
		loadComments();
	}

	/**
	 * Sends a GET to the community timeline endpoint with the "ak" key parameter. The request is
	 * tagged "getcomment" and uses the medium timeout.
	 */
	private void loadTimelineComments() {
		Uri.Builder later = Uri.parse(
				"https://rest.wsq.umeng.com/0/feed/community_timeline")
				.buildUpon();

		later.appendQueryParameter("ak", "YOUR_UMENG_APPKEY");

		RequestHelper.getWithMediumTimeout(later.toString(), "getcomment",
				new LatestCommentsResponseListener(this),
				new LatestCommentsErrorListener(this));
	}

	/**
	 * text goes out RC4-encrypted as the "phone" parameter. format is not sent; it is handed to
	 * the response listener.
	 */
	void loadChapterList(final int format, final String text) {
		Uri.Builder later = Uri.parse(ServerConfig.userCenterUrl).buildUpon();
		later.appendQueryParameter("phone", RC4Utils.encrypt(text));
		RequestHelper.getWithMediumTimeout(later.toString(), "get_chapterlist",
				new FeeddetailCommentReplyListener(this, format),
				new FeeddetailErrorListener(this));
	}

	/**
	 * Fills the header from feedItem, which must be non-null. publishTime must parse as a long,
	 * otherwise parseLong throws. Likes are fetched separately and arrive through
	 * LikesFetchListener.
	 */
	final void bindFeedData() {
		nameText.setText(this.feedItem.creator.name);
		contentText.setText(this.feedItem.text);
		TextLinkHelper.setLinkTextAndCache(this, contentText, this.feedItem.text, true,
				this.feedItem.atFriends, this.feedItem.topics);
		timeText.setText(DateTimeUtil.formatSmartTime(Long
				.parseLong(this.feedItem.publishTime)));
		communitySdk.fetchFeedLikes(this.feedItem.id,
				new LikesFetchListener(this));

		contentText.setOnLongClickListener(new FeedLongClickListener(this));
		ImageLoader.getInstance().displayImage(this.feedItem.creator.iconUrl,
				avatarImage);
		if (!TextUtils.isEmpty(this.feedItem.title)) {
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(this.feedItem.title);
		} else {
			titleText.setVisibility(View.GONE);
		}
		// 显示4张图片时，只显示2行
		ImageGridAdapter photoAdapter = new ImageGridAdapter(
				FeeddetailActivity.this, FeeddetailActivity.this,
				R.layout.feed_img_item);
		// The cast does not copy, so the padding below changes feedItem.imageUrls itself. With
		// four images [a,b,c,d], add(2) gives [a,b,x,c,d] and add(5) gives [a,b,x,c,d,x]: six
		// cells holding one shared blank item.
		ArrayList<ImageItem> imageList = (ArrayList<ImageItem>) this.feedItem.imageUrls;
		if (imageList != null && imageList.size() == 4) {
			ImageItem addItem = new ImageItem();
			imageList.add(2, addItem);
			imageList.add(5, addItem);
		}

		photoAdapter.addAll(imageList);

		// Built after padding, so each URL index matches its grid cell position. Blank cells
		// contribute their unset originImageUrl.
		ArrayList<String> imgUrlList = new ArrayList<String>();
		if (imageList != null) {
			for (int j = 0; j < imageList.size(); j++) {
				imgUrlList.add(imageList.get(j).originImageUrl);
			}
		}
		imageGrid.setAdapter(photoAdapter);
		imageGrid.setOnItemClickListener(new PhotoItemClickListener(this, imgUrlList));
		
		// 显示关注或已关注
		if (this.feedItem.creator.sourceUid.equals(AppInfo.deviceId)) {
			addFriendText.setVisibility(View.GONE);
		} else {
			addFriendText.setVisibility(View.VISIBLE);
		}
		//从Intent中拿到是否关注
		this.feedItem.creator.isFollowed = isFollowed;
		// 如果已关注
		if (this.feedItem.creator.isFollowed) {
			Drawable drawable = getResources()
					.getDrawable(R.drawable.hasfocus);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			addFriendText.setCompoundDrawables(drawable, null, null, null);
			addFriendText.setTextColor(Color.parseColor("#adadad"));
			addFriendText
					.setBackgroundResource(R.drawable.all_edittext_bggray);
			addFriendText.setText("已关注");
			addFriendText.setOnClickListener(new UnfollowClickListener(this));
		} else {
			Drawable drawable = getResources().getDrawable(R.drawable.focus);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			addFriendText.setCompoundDrawables(drawable, null, null, null);
			addFriendText.setText("关注");
			addFriendText.setTextColor(Color.parseColor("#f38a35"));
			addFriendText
					.setBackgroundResource(R.drawable.all_edittext_redbg);
			addFriendText.setOnClickListener(new FollowClickListener(this));
		}
		// Padding only happens for exactly four images, so this empty check gives the same answer
		// as before padding.
		if (this.feedItem.imageUrls != null
				&& this.feedItem.imageUrls.size() > 0) {
			imageGrid.setVisibility(View.VISIBLE);
		} else {
			imageGrid.setVisibility(View.GONE);
		}
		praiseCountText.setText(this.feedItem.likeCount + "");
		commentCountText.setText(this.feedItem.commentCount + "");
		if (this.feedItem.isLiked) {
			praiseIcon.setImageResource(R.drawable.haspraise);
		} else {
			praiseIcon.setImageResource(R.drawable.praise);
		}
		// The liker row is shown only when there is at least one like.
		if (this.feedItem.likeCount > 0) {
			praiseCountLayout.setVisibility(View.VISIBLE);
		} else {
			praiseCountLayout.setVisibility(View.GONE);
		}
		praiseLayout.setOnClickListener(new FeeddetailRefreshListener(this));
		avatarImage.setOnClickListener(new FeeddetailAuthorProfileListener(this));
		commentLayout.setOnClickListener(new FeeddetailChapterListener(this));
	}

	//点赞
	void toggleLike(FeedItem feedItem) {
		if (feedItem.isLiked) {
			// 取消赞
			praiseIcon.setImageResource(R.drawable.praise);
			praiseCountText.setText((feedItem.likeCount - 1) + "");
			feedItem.isLiked = false;
			feedItem.likeCount--;
			communitySdk.postUnLike(feedItem.id,
					new FeeddetailFetchListener(this));
		} else {
			ConnectUtils.sendMarchingMessage(null,
					feedItem.creator.sourceUid, "社区消息", "社区消息", AppInfo.userName
							+ "赞了你的消息", feedItem.id, "7", "9");
			// 喜欢
			praiseIcon.setImageResource(R.drawable.haspraise);
			praiseCountText.setText((feedItem.likeCount + 1) + "");
			ObjectAnimator scaleX = ObjectAnimator.ofFloat(praiseIcon, "scaleX", 1f, 2f, 1f);
			scaleX.setDuration(500L).start();
			ObjectAnimator scaleY = ObjectAnimator.ofFloat(praiseIcon, "scaleY", 1f, 2f, 1f);
			scaleY.setDuration(500L).start();

			feedItem.isLiked = true;
			feedItem.likeCount++;
			communitySdk.postLike(feedItem.id,
					new FeeddetailRefreshFetchListener(this));
		}
	}

	/**
	 * Re-fetches the liker list for the current post; feedItem must be set.
	 */
	final void refreshLikes() {
		communitySdk.fetchFeedLikes(this.feedItem.id,
				new FeeddetailLikesListener(this));
	}

	@Override
	void loadData() {

	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * 加载评论数据
	 */
	private void loadComments() {
		communitySdk.fetchFeedComments(feedId, new CommentPageListener(this));
	}

	@Override
	void bindListeners() {
		commentAdapter
				.setClickListener(new FeeddetailCommentClickListener(this));
		recyclerView

				.setLoadingListener(new FeeddetailRecyclerListener(this));
	}

	/**
	 * The shared list is cleared first, so the fetched page replaces the old comments instead of
	 * being appended to them.
	 */
	final void reloadComments() {
		comments.clear();
		loadComments();
	}

	final void loadMoreComments() {
		communitySdk.fetchNextPageData(nextPage, CommentResponse.class,
				new CommentsFetchListener(this));
	}

	/**
	 * Every lookup runs inside headerView, not the activity layout, because these views live in
	 * the recycler header.
	 */
	private void bindHeaderViews() {
		avatarImage = (CircleImageView) headerView
				.findViewById(R.id.feeddetail_headimg_img);
		nameText = (TextView) headerView.findViewById(R.id.feeddetail_name_tv);
		dividerText = (TextView) headerView
				.findViewById(R.id.feeddetail_divider_tv);
		companyText = (TextView) headerView
				.findViewById(R.id.feeddetail_company_tv);
		jobText = (TextView) headerView.findViewById(R.id.feeddetail_job_tv);
		categoryText = (TextView) headerView
				.findViewById(R.id.feeddetail_category_tv);
		addFriendText = (TextView) headerView
				.findViewById(R.id.feeddetail_addfriend_tv);
		// Until bindFeedData installs a follow or unfollow listener, clicks go to this activity's
		// onClick.
		addFriendText.setOnClickListener(this);
		contentText = (TextView) headerView
				.findViewById(R.id.feeddetail_content_tv);
		imageGrid = (MyGridview) headerView
				.findViewById(R.id.feeddetail_img_gv);
		timeText = (TextView) headerView.findViewById(R.id.feeddetail_time_tv);
		headerTagText = (TextView) headerView
				.findViewById(R.id.hfeeddetail__tv);

		praiseIcon = (ImageView) headerView
				.findViewById(R.id.feeddetail__praise);
		praiseCountText = (TextView) headerView
				.findViewById(R.id.feeddetail__praisetv);
		praiseLayout = (LinearLayout) headerView
				.findViewById(R.id.feeddetail__praise_ll);
		commentIcon = (ImageView) headerView
				.findViewById(R.id.feeddetail__comment_iv);
		commentCountText = (TextView) headerView
				.findViewById(R.id.feeddetail__comment);
		commentLayout = (LinearLayout) headerView
				.findViewById(R.id.feeddetail__comment_ll);
		commentFlow = (FlowLayout) headerView
				.findViewById(R.id.feeddetail_comment_gv);

		praiseCountLayout = (LinearLayout) headerView
				.findViewById(R.id.feeddetail_praisecount_ll);
		titleText = (TextView) headerView
				.findViewById(R.id.feeddetail_title_tv);
	}

	@Override
	void setLayout() {
		// Reads the launch extras. feedId is null when the "id" extra is missing.
		setContentView(R.layout.activity_feeddetail_layout);
		feedId = getIntent().getStringExtra("id");
		isFollowed = getIntent().getBooleanExtra("isfollow", false);
		position = getIntent().getIntExtra("position", -1);

	}

	/**
	 * Rebuilds the flow from scratch: one blue TextView per like, the name followed by "," except
	 * on the last. Each view's id is its index i, and its listener gets the list and that index.
	 */
	public void showLikeAvatars(FlowLayout commentFlow2,
			final List<Like> sortCommentList) {
		commentFlow2.removeAllViews();
		for (int i = 0; i < sortCommentList.size(); i++) {
			TextView textView = new TextView(this);
			textView.setTextSize(14);
			textView.setTextColor(Color.parseColor("#446da2"));
			if (i == sortCommentList.size() - 1) {
				textView.setText(sortCommentList.get(i).creator.name);
			} else {
				textView.setText(sortCommentList.get(i).creator.name + ",");
			}

			textView.setId(i);
			textView.setOnClickListener(new LikeAvatarClickListener(this, sortCommentList, i));
			commentFlow2.addView(textView);
		}
	}

	/**
	 * On request code 100, installs a fresh layout manager and a new adapter over the same
	 * comments list. It then clears the list, refetches the post and first page, and sets
	 * CommentItemClickListener on the new adapter.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100) {
			LinearLayoutManager manager = new LinearLayoutManager(this);
			manager.setOrientation(LinearLayoutManager.VERTICAL);
			recyclerView.setLayoutManager(manager);
			recyclerView
					.setRefreshProgressStyle(17);
			recyclerView
					.setLoadingMoreProgressStyle(7);
			recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
			headerView = LayoutInflater.from(this).inflate(
					R.layout.feedetail_recycle_header,
					(ViewGroup) findViewById(android.R.id.content), false);
			commentAdapter = new CommentAdapter(comments, this);
			recyclerView.setAdapter(commentAdapter);
			recyclerView.setRefreshing(true);
			recyclerView.setPullRefreshEnabled(false);
			comments.clear();
			loadFeed();
			loadComments();
			commentAdapter.setClickListener(new CommentItemClickListener(this));
		}
	}

	/**
	 * The copy listener is set after show() and is given the dialog so it can act on it.
	 */
	public void showCopyDialog() {
		final CopyDialog copyDialog = new CopyDialog(FeeddetailActivity.this);
		copyDialog.show();
		copyDialog.setOnCopyListener(new CopyDialogListener(this, copyDialog));
	}

	/**
	 * Liker row container, bound in bindHeaderViews and shown by bindFeedData only when likeCount
	 * > 0.
	 */
	LinearLayout praiseCountLayout;
}
