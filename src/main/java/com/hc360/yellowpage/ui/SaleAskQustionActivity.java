/*
 * Shows a paged list of questions fetched from the question list URL, with a header that previews
 * the first question's title, cleaned hot-reply content, follower count and comment count.
 * loadQuestions sends the current page number and hands the reply to listener objects built with
 * this activity. messageList is the one list shared with QuestionAdapter, so results from asking,
 * replying or deleting in other screens are applied by editing that list and notifying the
 * adapter. A highlight guide over the ask button is shown only while a stored flag is still true.
 * EventBus is registered in setLayout and unregistered in onDestroy, and a posted QuestionEntity
 * reloads page one.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.QuestionAdapter;
import com.hc360.yellowpage.adapter.ViewListPagerAdapter;
import com.hc360.yellowpage.guide.CenterCropTransform;
import com.hc360.yellowpage.guide.CornerTransform;
import com.hc360.yellowpage.entity.CommentHistoryEntity;
import com.hc360.yellowpage.entity.QuestionEntity;
import com.hc360.yellowpage.entity.QuestionListModel;
import com.hc360.yellowpage.entity.TeacheGuiderModel;
import com.hc360.yellowpage.utils.AudioPlayer;
import com.hc360.yellowpage.utils.PreferenceStore;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.GuideBuilder;
import com.hc360.yellowpage.view.MyGridview;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SaleAskQustionActivity extends ActivityBase implements View.OnClickListener {
	private LinearLayout backLayout;
	private TextView titleView;

	private LinearLayout shareLayout;
	XRecyclerView recyclerView;
	QuestionAdapter adapter;
	private ViewPager viewPager;
	/**
	 * Backing list for QuestionAdapter; it is changed in place and never reassigned, so the
	 * adapter keeps reading the same object.
	 */
	ArrayList<QuestionListModel.MsgBodyEntity> messageList = new ArrayList<>();
	HashMap<String, String> params;
	private ViewListPagerAdapter pagerAdapter;

	private TextView subtitleView, focusView;
	private ImageButton backButton;
	private MyGridview gridView;

	private TextView statusView;
	private TextView descriptionView;
	private TextView headerTitleView;
	private TextView contentView;
	private TextView focusNumView;
	private TextView commentNumView;
	QuestionListModel questionList;
	private boolean firstVisit;
	private TeacheGuiderModel guiderModel;
	/**
	 * Page number sent as the "page" query parameter; the refresh paths here set it back to 1.
	 */
	int page = 1;
	private View headerView;
	int counter;
	GuideBuilder guideView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	void setLayout() {
		setContentView(R.layout.activity_teacherguide_layout);
		showHudProgress(this);
		//注册eventbus
		EventBus.getDefault().register(this);

		// Reads a flag keyed by the class name that defaults to true, so the guide in initViews
		// appears until initViews stores false after showing it.
		firstVisit = PreferenceStore.getInstance(this).getBoolean("SaleAskQustionActivity", true);
	}

	@Override
	void initViews() {
		backButton = (ImageButton)findViewById(R.id.back_btn);
		backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
		backLayout.setOnClickListener(this);

		titleView = (TextView)findViewById(R.id.ll_title);
		titleView.setOnClickListener(this);

		shareLayout = (LinearLayout) findViewById(R.id.ll_share_btn);
		shareLayout.setOnClickListener(this);
		recyclerView = (XRecyclerView) findViewById(R.id.recyclerview);
		loadQuestions();
		// The flag is written false right after show, so a later launch skips the guide even if
		// this one was never dismissed.
		if(firstVisit){
			initPage();
			PreferenceStore.getInstance(this).putBoolean("SaleAskQustionActivity", false);
		}

	}

	public void initPage() {
		guideView = new GuideBuilder(this)
				.addHighlight(findViewById(R.id.tv_ask), R.layout.btn_ask_guide, new CornerTransform(25.0F), new CenterCropTransform())
				.autoRemove(false).enableNext().setListener(new SaleAskRefreshCallback(this));
		guideView.show();
	}

	final void loadQuestions() {
		// For page 2 this adds page=2 to the query of questionListUrl; appendQueryParameter
		// encodes the value.
		Uri.Builder builder = Uri.parse(ServerConfig.questionListUrl).buildUpon();
		builder.appendQueryParameter("page", "" + page);
		RequestHelper.getWithMediumTimeout(builder.toString(), "get_labs", new SaleAskQuestionResponseListener(this), new SaleAskQuestionErrorListener(this));
	}

	@Override
	void bindListeners() {

	}

	@Override
	void loadData() {

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		recyclerView.setRefreshProgressStyle(17);
		recyclerView.setLoadingMoreProgressStyle(7);
		recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

		// Inflated against the content view only for layout params; attachToRoot is false, so the
		// header joins the list solely through addHeaderView.
		headerView = LayoutInflater.from(this).inflate(R.layout.activity_teacherguidetop_layout,
				(ViewGroup) findViewById(android.R.id.content), false);
		bindHeaderViews(headerView);
		recyclerView.addHeaderView(headerView);
			recyclerView.setLoadingListener(new SaleAskQuestionPagingListener(this));

		adapter = new QuestionAdapter(messageList, this);
		recyclerView.setAdapter(adapter);
		// Puts the list into its refreshing state only after the loading listener and adapter are
		// attached.
		recyclerView.setRefreshing(true);
		adapter.setItemClickListener(new SaleAskQuestionItemClickListener(this));

	}

	private void bindHeaderViews(View view) {
		commentNumView = (TextView) view.findViewById(R.id.header_top_commentnum);
		focusNumView = (TextView) view.findViewById(R.id.header_top_focusnum);
		contentView = (TextView) view.findViewById(R.id.header_top_content);
		headerTitleView = (TextView) view.findViewById(R.id.header_top_title);
		focusView = (TextView)view.findViewById(R.id.header_top_focus);


	}

	/**
	 * Requires questionList to be set; only the first entry of its data body feeds the header, and
	 * with a null or empty body the header keeps its layout text and gets no click listener.
	 * Example: concern count 12 and reply count 3 give "12人关注" and "3条评论".
	 */
	final void fillHeader() {
		if (questionList.getDataBody()!=null&&questionList.getDataBody().size()>0){
			headerTitleView.setText(questionList.getDataBody().get(0).getTitle());
			try {
				// cleanHtml already URL-decodes and strips images, and its result is shown as
				// is. Any exception, such as a null hot reply, is printed and leaves the
				// content text unchanged.
				contentView.setText(cleanHtml(questionList.getDataBody().get(0).getUserHotReply().getContent()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			focusNumView.setText(questionList.getDataBody().get(0).getConcernCnt()+"人关注");
			commentNumView.setText(questionList.getDataBody().get(0).getReplyCnt()+"条评论");
			headerView.setOnClickListener(new SaleAskQuestionDetailClickListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_back_btn:
				finish();
				break;
			case R.id.ll_share_btn:
				// Stops any playing audio before the ask screen opens; request code 100 ties its
				// result to the first branch of onActivityResult.
				AudioPlayer.getInstance().stopIfPlaying();
				startActivityForResult(new Intent(SaleAskQustionActivity.this, AsKquestionActivity.class), 100);

				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each branch needs non-null result data, and request 300 also needs result code 300. pos
		// defaults to 0 and must index messageList, or get and remove throw
		// IndexOutOfBoundsException.
		if (requestCode == 100 && data != null) {
			page = 1;
			messageList.clear();
			loadQuestions();
		} else if (requestCode == 200 && data != null) {
			//评论反馈
			int pos = data.getIntExtra("pos", 0);
			// Appends an empty reply bean to the question at pos, so its reply list grows by one
			// without refetching.
			CommentHistoryEntity.DataBean.UserNreplysBean bean = new CommentHistoryEntity.DataBean.UserNreplysBean();
			messageList.get(pos).getUserNreplys().add(bean);
			adapter.notifyDataSetChanged();
		} else if (requestCode == 300 && resultCode == 300 && data != null) {
			//删除问题反馈
			int pos = data.getIntExtra("pos", 0);
			messageList.remove(pos);
			adapter.notifyDataSetChanged();
		}
	}


	//eventbus方式刷新数据，接受刷新信号
	public void onEvent(QuestionEntity event) {
		// EventBus calls this because the activity was registered in setLayout; it requests page 1
		// again.
		page = 1;
		loadQuestions();
	}

	@Override
	protected void onDestroy() {
		//反注册
		EventBus.getDefault().unregister(this);
		// Unregisters before super, pairing with the register in setLayout.
		super.onDestroy();
	}

	@NonNull
	private String cleanHtml(String content) throws Exception {
		// Matches an img tag written all in lower or all in upper case, lazily up to the first
		// "/>", "></img>" or ">", so "<img src=a.png/>" is matched whole; mixed case such as "Img"
		// is not matched.
		String regex = "<(img|IMG)(.*?)(/>|></img>|>)";//匹配图片标签
		if (!TextUtils.isEmpty(content)) {
			try {
				// Decoding runs before matching so encoded tags such as "%3Cimg" become "<img"; a
				// '+' decodes to a space. Only UnsupportedEncodingException is caught here, so a
				// malformed escape throws IllegalArgumentException to the caller.
				content = URLDecoder.decode(content, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		Matcher m = Pattern.compile(regex).matcher(content);
		boolean result = m.find();
		while (result) {//循环去掉content中所有的图片标签
			// The matcher scans the content as it was before the loop, while replace drops every
			// copy of the matched tag text, so repeated identical tags all vanish on the first
			// pass and later finds of them change nothing.
			content = content.replace(m.group(0), "");//m.group(0)为一个完整的img标签。
			result = m.find();
		}
		// Removes every space, including those decoded from '+'. Example:
		// "%3Cimg+src%3Dx%2F%3EHi+there" decodes to "<img src=x/>Hi there", loses the tag, and
		// returns "Hithere".
		content = content.replaceAll(" ", "");
		return content;
	}
}
