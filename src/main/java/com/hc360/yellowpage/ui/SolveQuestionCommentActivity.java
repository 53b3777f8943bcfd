/*
 * Shows one reply to a question with its follow-up replies: the first element of `replies` fills a
 * list header, and the remaining elements fill the `ListView` rows. `initLayout` shows a loading
 * indicator, calls `loadReplyList` and registers with `EventBus`. `showReplyList` reads `replies`,
 * which this class reads but never assigns, so it must be filled before that call. A type-4
 * "talkComment" event sets `needRefresh` and schedules a delayed runnable. After that, the
 * existing adapter is refilled and notified rather than set again.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.joanzapata.android.QuickAdapter;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CommentsuceesEvent;
import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.fragment.FragmentActivityBase;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.ToastHelper;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.HtmlTextView;
import com.hc360.yellowpage.view.MyGridview;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.letvcloud.cmf.utils.MD5Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class SolveQuestionCommentActivity extends FragmentActivityBase implements View.OnClickListener {


    private LinearLayout backBtn;
    private TextView titleView;
    private TextView rightTitleView;
    private ListView replyListView;
    private TextView talkView;

    /**
     * Index 0 is the reply shown in the header; indexes 1 and up become list rows. An empty list
     * leaves the header unchanged and the list with no rows.
     */
    List<ShowMessageEntity.MsgBodyBean.UserNreplysBean> replies;

    QuickAdapter<ShowMessageEntity.MsgBodyBean.UserNreplysBean> replyAdapter;
    private CircleImageView headerImg;
    private TextView nameView;
    private LinearLayout likeLayout;
    ImageView likeImg;
    TextView likeCountView;
    private HtmlTextView contentView;
    private SoundPlayerView soundView;
    MyGridview friendsGrid;
    TextView praiseCountView;
    private TextView createTimeView;

    private QuickAdapter<ShowMessageEntity.MsgBodyBean.UserPraisesBean> praiseAdapter;

    /**
     * False until the first type-4 comment event. While false, `showReplyList` attaches the
     * adapter to the `ListView`; once true, it only notifies the adapter already attached.
     */
    private boolean needRefresh = false;


    @Override
    public  void initLayout() {
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_solve_question_comment);

        // `SOFT_INPUT_ADJUST_NOTHING` keeps the layout from resizing or panning when the keyboard
        // opens for the comment dialog.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        showLoading(this);
        // 获取网络数据
        loadReplyList();

        // Registration lets `onEvent` receive `CommentsuceesEvent`. `onDestroy` unregisters, so
        // the bus does not keep a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

        backBtn = (LinearLayout) findViewById(R.id.ll_back_btn);
        backBtn.setOnClickListener(new SolveQuestionBackClickListener(this));

        titleView = (TextView) findViewById(R.id.ll_title);
        titleView.setText("评论详情");

        rightTitleView = (TextView) findViewById(R.id.title_right_tv);
        rightTitleView.setOnClickListener(this);
        rightTitleView.setText("关闭");

        replyListView = (ListView) findViewById(R.id.question_listview);

        talkView = (TextView) findViewById(R.id.show_talk_tv);
        talkView.setOnClickListener(this);


        // The header is added here in `initViews`, before any adapter is set; older Android
        // versions throw if `addHeaderView` comes after `setAdapter`.
        View view = View.inflate(this, R.layout.activity_questiondetail_comment_head, null);
        replyListView.addHeaderView(view);

        headerImg = (CircleImageView) view.findViewById(R.id.question_header_img);
        nameView = (TextView) view.findViewById(R.id.question_name_tv);

        likeLayout = (LinearLayout) view.findViewById(R.id.like_ly);
        likeImg = (ImageView) view.findViewById(R.id.like_img);
        likeCountView = (TextView) view.findViewById(R.id.like_nub_tv);

        contentView = (HtmlTextView) view.findViewById(R.id.question_content_tv);
        soundView = (SoundPlayerView) view.findViewById(R.id.soundview);

        friendsGrid = (MyGridview) view.findViewById(R.id.course_frends_list);
        praiseCountView = (TextView) view.findViewById(R.id.praise_num_tv);

        createTimeView = (TextView) view.findViewById(R.id.creat_time_tv);

        likeLayout.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_right_tv:
                this.finish();
                break;
            case R.id.like_ly:
                likeReply();
                break;
            case R.id.show_talk_tv:
                String ouid = AppInfo.deviceId;

                // An empty or null `AppInfo.deviceId` is taken as not logged in. The toast is
                // shown and no dialog opens.
                if(ouid == null || TextUtils.isEmpty(ouid)){
                    ToastHelper.getInstance().show("请登录后再评论！");
                    return;
                }

                FragmentManager fm = getSupportFragmentManager();
                // Question id, reply id and user id come from the launching intent, defaulting to
                // 0 when absent. The 4 is the same type value `onEvent` reacts to.
                CommentDialogFragment dialogFragment = new CommentDialogFragment(getIntent().getIntExtra("questionid", 0), getIntent().getIntExtra("replyid", 0), 4,getIntent().getIntExtra("userid", 0));
                dialogFragment.show(fm, "talk_answer_dialog");

                break;
        }
    }
    /**
     * Builds the sub-reply query from the intent's "questionid" and "replyid" (0 if missing). It
     * sends the request with the long timeout, handing this activity to the success and error
     * listeners.
     */
    final void loadReplyList() {
        Uri.Builder builder = Uri.parse(ServerConfig.userReplySonListUrl).buildUpon();
        builder.appendQueryParameter("questionid", getIntent().getIntExtra("questionid",0)+"");
        builder.appendQueryParameter("replyid", getIntent().getIntExtra("replyid",0)+"");

        RequestHelper.getWithLongTimeout(builder.toString(),
                "getUserReplySonList",
                new SolveQuestionResponseListener(this),
                new SolveQuestionErrorListener(this));
    }

    /**
     * The header binds first, then the rows. Example: 5 replies put index 0 in the header and
     * indexes 1–4 in the list. With exactly 1 reply, an empty list is added, so the rows are
     * cleared.
     */
    final void showReplyList() {
        showFirstReply();

        if (replyAdapter == null) {
            replyAdapter = new SolveQuestionReplyAdapter(this, this, R.layout.activity_talk_coment_item);
        }
        replyAdapter.clear();
        if(replies.size() > 1){
            replyAdapter.addAll(replies.subList(1, replies.size()));
        }else{
            replyAdapter.addAll(new ArrayList<ShowMessageEntity.MsgBodyBean.UserNreplysBean>());
        }


        if (needRefresh) {
            replyAdapter.notifyDataSetChanged();
        } else {
            replyListView.setAdapter(replyAdapter);
        }
    }

    /**
     * Any exception here is only printed, including `get(0)` on an empty list or a non-numeric
     * `AppInfo.osVersion`. Header fields already set keep their values, and the rest are skipped.
     */
    private void showFirstReply(){
        try {
            ShowMessageEntity.MsgBodyBean.UserNreplysBean reply = replies.get(0);

            ImageLoader.getInstance().displayImage(reply.getHeaderimg(), headerImg);
            nameView.setText(reply.getNickname());

            if(!TextUtils.isEmpty(reply.getContent())){
                contentView.setVisibility(View.VISIBLE);
                String content = reply.getContent();
                try {
                    // Content arrives URL-encoded. A malformed percent escape throws
                    // `IllegalArgumentException`, which is logged, and the raw text is then shown
                    // as HTML.
                    content = URLDecoder.decode(content, "UTF-8");
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                contentView.setHtml(content, false);
            }else{
                contentView.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(reply.getAudioUrl())){
                soundView.setVisibility(View.VISIBLE);

                String userid = AppInfo.osVersion;
                String objectId = reply.getReplyid() + "";
                String type = "3";
                // The audio link is signed with the MD5 of userid + objectId + type +
                // `ServerConfig.shortAppId`, concatenated in that order. Type "3" is used for a
                // reply; the question screen uses "5".
                String sign= MD5Utils.getMD5String(userid+objectId+type+ ServerConfig.shortAppId);

                soundView.setAudio(ServerConfig.audioFileUrl + "?userid=" + userid + "&" +
                        "objectId=" + objectId + "&type=" + type + "&sign=" + sign,
                        reply.getTimeLength());
            }else{
                soundView.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(reply.getCreatetime())){
                createTimeView.setText(DateTimeUtil.formatTimeAgo(reply.getCreatetime()));
            }


            // This is the full praise count. Example: 11 praisers show "11个人赞过" while the grid
            // shows only 8 avatars.
            praiseCountView.setText(reply.getPraiseCnt() + "个人赞过");

            // 点赞用户
            List<ShowMessageEntity.MsgBodyBean.UserPraisesBean> praiseList =
                    reply.getUserPraises() == null ?
                            new ArrayList<ShowMessageEntity.MsgBodyBean.UserPraisesBean>() :
                            reply.getUserPraises();
            bindPraiseGrid(friendsGrid, praiseList);

            likeCountView.setText(reply.getPraiseCnt() + "");
            // The liked icon is set only when the current `AppInfo.osVersion`, parsed as an
            // integer, matches one praiser's userid. Otherwise the image is left as it was; it is
            // never reset to unliked here.
            if (reply.getPraiseCnt() > 0 && reply.getUserPraises() != null) {
                for (int p = 0; p < reply.getUserPraises().size(); p++) {
                    if (Integer.valueOf(AppInfo.osVersion) == reply.getUserPraises().get(p).getUserid()) {
                        likeImg.setImageResource(R.drawable.haspraise);
                        break;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Shows at most 8 praisers in an 8-column grid; a null list shows none. The first call creates
     * the adapter and attaches it; later calls refill and notify the same adapter. Example: 12
     * praisers → `subList(0, 8)`.
     */
    final void bindPraiseGrid(MyGridview gridView, List<ShowMessageEntity.MsgBodyBean.UserPraisesBean> data){

        if (praiseAdapter == null) {
            gridView.setNumColumns(8);
            praiseAdapter = new PraiseAdapter(this,this, R.layout.item_circle_question_image);
            praiseAdapter.clear();

            if (data != null){
                if(data.size() > 8){
                    praiseAdapter.addAll(data.subList(0, 8));
                }else{
                    praiseAdapter.addAll(data);
                }
            }
            gridView.setAdapter(praiseAdapter);
        } else {
            praiseAdapter.clear();
            if (data != null) {
                if (data.size() > 8) {
                    praiseAdapter.addAll(data.subList(0, 8));
                } else {
                    praiseAdapter.addAll(data);
                }
            }

            praiseAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Despite its name, this sends a delete-reply request for the given question and reply ids.
     * `posi` goes to the success listener so it can identify which row was affected.
     */
    final void sendPraise(int questionId, int replyid, int posi) {
        // 删除某个评论
        Uri.Builder builder = Uri.parse(ServerConfig.deleteUserReplyUrl).buildUpon();
        builder.appendQueryParameter("questionid", questionId + "");
        builder.appendQueryParameter("replyid", replyid + "");
        builder.appendQueryParameter("userid", AppInfo.osVersion + "");

        RequestHelper.getWithMediumTimeout(builder.toString(),
                "initPrasie",
                new DeleteCommentSuccessListener(this, posi),
                new CommentErrorListener3(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);

        // Request code 200 clears the rows and reloads. Nothing happens before the first
        // `showReplyList`, because `replyAdapter` is still null until then.
        if (requestCode == 200) {
            if (replyAdapter != null) {
                replyAdapter.clear();
                loadReplyList();
            }
        }
    }

    public void onEvent(CommentsuceesEvent event) {
        String tag = event.getTag();
        if("talkComment".equals(tag)){
            // 刷新列表中的评论数
            if (event.getType() == 4) {
                needRefresh = true;
                // `needRefresh` is set first, so the next `showReplyList` notifies instead of
                // re-attaching. The runnable runs one second later on the calling thread's looper.
                new Handler().postDelayed(new CommentRefreshRunnable(this), 1000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Does nothing until `replies` is set. The liked object is the intent's "replyid" with type 7,
     * and the header reply is passed to the success listener.
     */
    private void likeReply(){
        if(replies != null){
            ShowMessageEntity.MsgBodyBean.UserNreplysBean reply = replies.get(0);

            Uri.Builder builder = Uri.parse(ServerConfig.clickALikeUrl).buildUpon();
            builder.appendQueryParameter("objectid",getIntent().getIntExtra("replyid",0)+"");
            builder.appendQueryParameter("userid", AppInfo.osVersion+"");
            builder.appendQueryParameter("type", 7 + "");

            RequestHelper.getWithMediumTimeout(builder.toString(),
                    "initPrasie",
                    new PraiseResponseListener4(this, reply),
                    new SolveQuestionEmptyErrorListener(this));
        }

    }
}
