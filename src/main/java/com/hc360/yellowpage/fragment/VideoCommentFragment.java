/*
 * Shows the comment list for one video chapter, one page at a time. newInstance stores the
 * ChapterDetail under "entity". onCreateView reads it back, binds the views and requests page
 * currentPage. CommentResponseListener then appends that page to comments, which the adapter
 * displays, and sets totalPage. The package-private fields let listener classes in this package
 * read and change this state. onActivityResult with request code 100 resets to page 1, empties the
 * list and loads again.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.VideoCommentAdapter;
import com.hc360.yellowpage.entity.ChapterDetail;
import com.hc360.yellowpage.entity.VideoCommentModel;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频评论
 */
public class VideoCommentFragment extends Fragment {

	/**
	 * Holds the latest parsed response and its entries, both written by CommentResponseListener.
	 */
	VideoCommentModel commentModel;
	List<VideoCommentModel.MsgBodyEntity> messageBody;
	VideoCommentAdapter commentAdapter;
	ChapterDetail chapterDetail;
	/**
	 * Accumulated rows of every page loaded so far; this list is handed to VideoCommentAdapter and
	 * appended to in place by CommentResponseListener.
	 */
	ArrayList<VideoCommentModel.MsgBodyEntity> comments = new ArrayList<VideoCommentModel.MsgBodyEntity>();
	/**
	 * Page number sent as the "page" query parameter, starting at 1; reset to 1 on reload.
	 */
	int currentPage = 1;
	int totalPage;

	XRecyclerView commentList; // 评论列表

	FragmentManager fragmentManager;
	FragmentTransaction fragmentTransaction;

	private TextView commentEdit;
	private CircleImageView avatarView;
	private TextView sendText;
	private LinearLayout closeButton;
	private View rootView;

	private LinearLayoutManager layoutManager;

	/** 传递构造参数实例化fragment */
	public static Fragment newInstance(ChapterDetail chapterDetail) {
		Fragment fragment = new VideoCommentFragment();
		Bundle args = new Bundle();
		args.putSerializable("entity", chapterDetail);
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragement_videoplay_comment,
				container, false);
		fragmentManager = getActivity().getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		// Must be read before init(), because loadComments calls chapterDetail.getId(); the
		// fragment therefore needs to be created through newInstance or given the same argument.
		chapterDetail = (ChapterDetail) getArguments().getSerializable(
				"entity");
		bindViews(rootView);
		init();
		bindListeners();
		return rootView;
	}

	private void init() {
		loadComments();
	}

	 final void loadComments() {
		// 按页加载评论
		Uri uri = Uri.parse(ServerConfig.commentListUrl);
		Uri.Builder builder = uri.buildUpon();
		// For chapter id 15 on page 2, this adds chapterId=15 and page=2 to commentListUrl.
		builder.appendQueryParameter("chapterId", chapterDetail.getId() + "");
		builder.appendQueryParameter("page", currentPage + "");
		// Responses go to CommentResponseListener and failures go to CommentErrorListener, both
		// bound to this fragment.
		RequestHelper.getWithMediumTimeout(builder.toString(), "get_comment",
                new CommentResponseListener(this), new CommentErrorListener(this));
	}

	private void bindListeners() {
		commentList.setLoadingListener(new CommentRefreshListener(this));	
		commentEdit.setOnClickListener(new CommentClickListener(this));
	}

	private void bindViews(View rootView) {
		closeButton = (LinearLayout) rootView.findViewById(R.id.video_comment_close);
		closeButton.setOnClickListener(new FragmentSwitchListener(this));
		commentList = (XRecyclerView) rootView.findViewById(R.id.video_comment_xrecycle);
		layoutManager=new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(OrientationHelper.VERTICAL);
		commentList.setLayoutManager(layoutManager);
		commentList.setRefreshProgressStyle(17);
		commentList.setLoadingMoreProgressStyle(7);
		commentList.setArrowImageView(R.drawable.iconfont_downgrey);
		commentAdapter = new VideoCommentAdapter(comments, getActivity());
		commentList.setAdapter(commentAdapter);
		// Shows the refresh indicator for the first load while pull-to-refresh itself stays
		// disabled; CommentResponseListener ends the indicator with refreshComplete.
		commentList.setRefreshing(true);
		commentList.setPullRefreshEnabled(false);
		
		sendText = (TextView) rootView.findViewById(R.id.comment_send_tv);
		commentEdit = (TextView) rootView.findViewById(R.id.comment_content_et);
		avatarView = (CircleImageView) rootView
				.findViewById(R.id.comment_user_avater);
		ImageLoader.getInstance().displayImage(AppInfo.userAvatar, avatarView);
	}

	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result for request code 100 triggers this, whatever the resultCode is.
		if (requestCode == 100) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("imei", AppUtils.getDeviceId(getActivity()
					.getApplicationContext()));
			MobclickAgent.onEvent(getActivity().getApplicationContext(),
					"video_details_click_on_the_button_review_successful",
					params);
			commentList.setLayoutManager(layoutManager);
			commentList.setRefreshProgressStyle(17);
			commentList.setLoadingMoreProgressStyle(7);
			commentList.setArrowImageView(R.drawable.iconfont_downgrey);
			// The view setup from bindViews is repeated, and a new adapter is built around the
			// same comments list before that list is emptied.
			commentAdapter = new VideoCommentAdapter(comments, getActivity());
			commentList.setAdapter(commentAdapter);
			commentList.setRefreshing(true);
			commentList.setPullRefreshEnabled(false);
			// The page reset and the clear must come before loadComments: the request reads
			// currentPage and the response appends, so without the clear, earlier rows would stay
			// and page 1 would be listed twice.
			currentPage = 1;
			comments.clear();		
			loadComments();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
