/*
 * Lists video comments in a RecyclerView. Each bind fills name, company, decoded reply text,
 * avatar and praise count from the comment at that position. It also attaches listeners that
 * capture the position: the avatar opens the author's homepage, and the praise count sends a
 * toggle request whose reply adjusts the number shown.
 */
package com.hc360.yellowpage.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.VideoCommentModel;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLDecoder;
import java.util.ArrayList;

public class VideoCommentAdapter extends RecyclerView.Adapter {

    // 每一条吐槽
	public ArrayList<VideoCommentModel.MsgBodyEntity> comments = null;
	public Activity activity;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindCommentHolder((CommentViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createCommentHolder(parent, viewType);
	}

	public VideoCommentAdapter(ArrayList<VideoCommentModel.MsgBodyEntity> entities, Activity activity) {
		this.comments = entities;
		this.activity = activity;
	}

	public CommentViewHolder createCommentHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videoplay_comment_item, parent, false);
		return new CommentViewHolder(view);
	}

	public void bindCommentHolder(CommentViewHolder holder, final int position) {
		// Name and company are set when non-null; otherwise they are cleared so a reused row
		// shows no previous text.
		if (comments.get(position).getUser().getNickname() != null) {
			holder.nameText.setText(comments.get(position).getUser().getNickname());
		} else {
			holder.nameText.setText("");
		}
		if (comments.get(position).getUser().getCorpname() != null) {
			holder.companyText.setText(comments.get(position).getUser().getCorpname());
		} else {
			holder.companyText.setText("");
		}
		try {
			// The reply text is URL-decoded as UTF-8; if decoding throws, the raw content is shown
			// instead.
			holder.contentText.setText(URLDecoder.decode(comments.get(position).getReply().getContent(), "UTF-8"));
		} catch (Exception e) {
			holder.contentText.setText(comments.get(position).getReply().getContent());
			e.printStackTrace();
		}
		ImageLoader.getInstance().displayImage(comments.get(position).getUser().getHeaderimg(), holder.avatar);
		// Listeners hold the position from this bind; if items shift without a rebind, they act on
		// whichever comment now sits at that index.
		holder.avatar.setOnClickListener(new CommentUserClickListener2(this, position));
		// Taps update only this TextView, not the model's praise count, which a rebind writes
		// back.
		holder.praiseText.setText(comments.get(position).getReply().getPraiseCnt() + "");
		holder.praiseText.setOnClickListener(new CommentPraiseClickListener(this, position));
	}

	/**
	 * Appends objectid, userid and type as query parameters: comment 42 with type 3 gives
	 * objectid=42 and type=3, with userid taken from AppInfo.osVersion. The GET uses the medium
	 * timeout and the tag "get_chapterlist".
	 */
	final void togglePraise(int commentId, int type, TextView praiseView) {
		String url = ServerConfig.clickALikeUrl;
		Uri.Builder builder = Uri.parse(url).buildUpon();
		builder.appendQueryParameter("objectid", commentId + "");
		builder.appendQueryParameter("userid", AppInfo.osVersion + "");
		builder.appendQueryParameter("type", type + "");
		RequestHelper.getWithMediumTimeout(builder.toString(), "get_chapterlist",
				new PraiseResponseListener2(this, praiseView), new PraiseErrorListener3(this));
	}


	@Override
	public int getItemCount() {
		// Assumes comments is non-null; a null list throws here.
		return comments.size();
	}


	/**
	 * Looks up the row's views once; the private fields are still reachable from the enclosing
	 * adapter, as Java allows for nested classes.
	 */
	public static class CommentViewHolder extends RecyclerView.ViewHolder {

		public TextView nameText;
		private TextView companyText;
		private TextView contentText;
		private ImageView avatar;
		public TextView praiseText;


		public CommentViewHolder(View view) {
			super(view);

			nameText = (TextView) view.findViewById(R.id.comment_name_tv);
			companyText = (TextView) view.findViewById(R.id.comment_company_tv);
			contentText = (TextView) view.findViewById(R.id.comment_content_tv);
			avatar = (ImageView) view.findViewById(R.id.comment_img_iv);
			praiseText = (TextView) view.findViewById(R.id.comment_praisenum_tv);


		}


	}
}
