/*
 * Shows one course chapter as an audio page. It is a scrolling XRecyclerView whose rows are
 * comments and whose header holds the title, picture pager, play controls, sound list, teacher
 * details and recommended chapters. initLayout reads the chapter id, initViews inflates the header
 * and attaches the comment adapter, and initListeners wires the clicks. initData sets up the
 * player and sends the chapter detail and comment requests, whose replies go to listener classes
 * built with this activity. Playback runs through the AudioPlayer instance, and playState tracks
 * the play button: 0 while playing, 1 otherwise.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.AudioListAdapter;
import com.hc360.yellowpage.adapter.ImagePagerAdapter;
import com.hc360.yellowpage.adapter.VideoCommentAdapter;
import com.hc360.yellowpage.entity.ChapterDetail;
import com.hc360.yellowpage.entity.VideoCommentModel;
import com.hc360.yellowpage.fragment.FragmentActivityBase;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AudioPlayer;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.ToastHelper;
import com.hc360.yellowpage.view.CustomListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：课程段音频播放页
 */
public class AudioPlayActivity extends FragmentActivityBase implements   View.OnClickListener {
    /**
     * Sent as chapterId or objectid in every request here; it stays 0 when the intent carries no
     * usable id.
     */
    int chapterId;                                                      // 章节id
    private FragmentManager fragmentManager;
    private LinearLayout backButton;
    ImageView playStateIcon;                                //  播放暂停状态键
    SeekBar playProgressBar;                                //  播放进度条
    TextView playTimeText;
    ChapterDetail chapterDetail;
    private int fragmentIndex;
    List<ChapterDetail.AudioListEntity> audioList;                  // 音频集合
    AudioListAdapter audioListAdapter;
    private ViewPager pictureViewPager;
    int sectionIndex;
    private List<ImageView> pictureViews;
    List<ChapterDetail.PictureListEntity> pictureList;                      // 图片集合
    MediaPlayer mediaPlayer;
    AudioPlayer audioPlayer;
    XRecyclerView recyclerView;
    private View headerView;
    TextView courseTitle;                                                   // 课程标题
    private final int initialOffset = 0;
    private final int pageSize = 1;
    /**
     * 0 means audio is playing and 1 means paused or nothing loaded; it starts at 1, so the first
     * tap on the play icon tries to resume.
     */
    int playState = 1;
    /**
     * Backing list handed to each VideoCommentAdapter built in this class.
     */
    ArrayList<VideoCommentModel.MsgBodyEntity> commentList = new ArrayList<>();                // 评论列表
    com.joanzapata.android.QuickAdapter<ChapterDetail.RecommendChapterListEntity> recommendAdapter;
    List<ChapterDetail.RecommendChapterListEntity> recommendList;
    VideoCommentModel commentModel;
    LinearLayout audioControlLayout;
    /**
     * Built with this activity; onDestroy removes its pending messages.
     */
    Handler handler = new PlayProgressHandler(this);
    /**
     * Sent as the page query parameter by loadComments; it starts at 0 and is set to 1 when
     * comments are reloaded after the comment screen returns.
     */
    int pageNum = 0;
    List<VideoCommentModel.MsgBodyEntity> commentItems = new ArrayList<>();     // 评论集合
    int selectedIndex = 0;
    VideoCommentAdapter commentAdapter;
    CustomListView soundList;
    @Override
    public void initLayout() {
        setContentView(R.layout.activity_audiomain_play);
        fragmentManager = getSupportFragmentManager();
        // getIntExtra returns 0 when the extra is missing or was stored as another type, such as a
        // String, so the string form is tried next.
        chapterId = getIntent().getIntExtra("id", 0);
        if (chapterId == 0) {
            String cid_str = getIntent().getStringExtra("id");
            if (cid_str != null && !TextUtils.isEmpty(cid_str)) {
                // A numeric string such as "42" gives chapterId 42; non-numeric text throws
                // NumberFormatException.
                chapterId = new Integer(cid_str);
            }
        }
        showLoading(this);
    }

    TextView titleView;
    private RelativeLayout praiseLayout;
    private RelativeLayout commentLayout;
    TextView praiseText;
    ImageView praiseIcon;
    private TextView rightTitleView;

    @Override
    public void initViews() {
        backButton = (LinearLayout) findViewById(R.id.ll_back_btn);
        titleView = (TextView) findViewById(R.id.ll_title);
        rightTitleView = (TextView) findViewById(R.id.title_right_tv);
        recyclerView = (XRecyclerView) findViewById(R.id.audio_main_recycle);
        // 评论布局
        praiseLayout = (RelativeLayout) findViewById(R.id.audio_prasie_rl);
        commentLayout = (RelativeLayout) findViewById(R.id.audio_comment_rl);
        praiseText = (TextView) findViewById(R.id.audio_prasie_tv);
        praiseIcon = (ImageView) findViewById(R.id.audio_prasie_iv);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 刷新样式
        recyclerView.setRefreshProgressStyle(17);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // header信息展现
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_audio_play,
                (ViewGroup) findViewById(android.R.id.content), false);
        // headerView is inflated against the content view only for layout parameters and is not
        // attached there; addHeaderView places it above the comment rows.
        recyclerView.addHeaderView(headerView);
        commentAdapter = new VideoCommentAdapter(commentList, this);
        recyclerView.setAdapter(commentAdapter);
        // Puts the list into its refreshing state for the first comment load and disables
        // pull-to-refresh, leaving the loading listener to fetch more pages.
        recyclerView.setRefreshing(true);
        recyclerView.setPullRefreshEnabled(false);
        // Must follow the header inflation, because every lookup in findHeaderViews searches
        // headerView rather than the activity layout.
        findHeaderViews();
    }
    /**
     * initListeners uses several of the views found here, so this must run before it.
     */
    private void findHeaderViews() {
        courseTitle = (TextView) headerView.findViewById(R.id.course_title);
        pictureViewPager = (ViewPager) headerView.findViewById(R.id.picture_viewpager);
        audioControlLayout = (LinearLayout) headerView.findViewById(R.id.audio_control_ly);
        playStateIcon = (ImageView) headerView.findViewById(R.id.play_state_iv);
        playProgressBar = (SeekBar) headerView.findViewById(R.id.play_progress_sb);
        playTimeText = (TextView) headerView.findViewById(R.id.play_time_tv);
        soundList = (CustomListView) headerView.findViewById(R.id.sound_list);
        recommendListView = (CustomListView) headerView.findViewById(R.id.videomain_recommd_listview);
        videoTag1 = (TextView) headerView.findViewById(R.id.video_tag1);
        videoTag2 = (TextView) headerView.findViewById(R.id.video_tag2);
        teacherName = (TextView) headerView.findViewById(R.id.teacher_name);
        teacherCompany = (TextView) headerView.findViewById(R.id.teacher_company);
        teacherPhoto = (ImageView) headerView.findViewById(R.id.teacher_photo);
        teacherJob = (TextView) headerView.findViewById(R.id.teacher_job);
        recommendAdapter = new RecommendChapterAdapter(this,this,R.layout.videoplay_recommdlistview_item);
    }

    @Override
    public void initListeners() {
        // Every view bound here comes from initViews or findHeaderViews, so running this earlier
        // would throw NullPointerException.
        backButton.setOnClickListener(this);
        playStateIcon.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        praiseLayout.setOnClickListener(this);
        recommendListView.setOnItemClickListener(new RecommendItemClickListener(this));
        playProgressBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        // 列表上下拉加载刷新监听
        recyclerView.setLoadingListener(new LoadMoreRefreshListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.play_state_iv :
                // Playing: pause, show the play icon again and record state 1.
                if (playState == 0) {
                    // 暂停
                    audioPlayer.pause();
                    playStateIcon.setImageResource(R.drawable.play_btn);
                    playState = 1;
                } else {
                    // Without a current URL there is nothing to resume, so the state stays 1 and
                    // the user is prompted to pick a recording.
                    if (audioPlayer.getCurrentUrl() == null) {
                        Toast.makeText(this, "请选择要播放的录音！", Toast.LENGTH_SHORT).show();
                        playStateIcon.setImageResource(R.drawable.play_btn);
                        playState = 1;
                        return;
                    }
                    // 播放
                    audioPlayer.resume();
                    playStateIcon.setImageResource(R.drawable.pause_btn);
                    playState = 0;
                }
                break;
            // The like request sends the chapter id as objectid with type 5.
            case R.id.audio_prasie_rl:
                // 点赞
                sendPraise(chapterId, 5);
                break;
            // TextUtils.isEmpty also treats null as empty; in either case the comment screen is
            // not opened.
            case R.id.audio_comment_rl:
                // 直接评论
                if (AppInfo.deviceId == null || TextUtils.isEmpty(AppInfo.deviceId)) {
                    ToastHelper.getInstance().show("请登录后再评论！");
                    return;
                }
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("tag", "video");
                // chapterDetail must already hold the loaded chapter here, or this call throws
                // NullPointerException.
                intent.putExtra("courseid", chapterDetail.getCourseid());
                intent.putExtra("chapterid", chapterId);
                // onActivityResult matches request code 200 to reload the comments.
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    public void initData() {
        titleView.setText("课程修炼");
        // initPlayer runs first so audioPlayer is non-null before a play-button tap or a response
        // listener can use it.
        initPlayer();
        loadChapterDetail(chapterId);
        loadComments(chapterId);
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // The player comes from AudioPlayer.getInstance instead of being created here; this screen
        // sets only its secondary listener and clears it in onDestroy.
        audioPlayer = AudioPlayer.getInstance();
        mediaPlayer = audioPlayer.getMediaPlayer();
        // 注册监听器
        audioPlayer.setSecondaryListener(new PlayerStateListener(this, audioPlayer));
    }

    /**
     * 获取课程段播放信息
     */
    void loadChapterDetail(int chapterId) {
        // Adds chapterId and userId query parameters; replies go to ChapterDetailResponseListener2
        // and failures to AudioDetailErrorListener.
        Uri.Builder builder = Uri.parse(ServerConfig.chapterDetailsUrl).buildUpon();
        builder.appendQueryParameter("chapterId", chapterId + "");
        builder.appendQueryParameter("userId", AppInfo.osVersion + "");
        RequestHelper.getWithMediumTimeout(builder.toString(), "get_chapterlist",
                new ChapterDetailResponseListener2(this), new AudioDetailErrorListener(this));
    }

    @Override
    protected void onDestroy() {
        // Drops queued progress messages and detaches the listener built with this activity, so
        // neither reaches it after destruction.
        handler.removeCallbacksAndMessages(null);
        if (audioPlayer != null) {
            audioPlayer.setSecondaryListener(null);
        }
        super.onDestroy();
    }

    TextView videoTag1;
    TextView videoTag2;
    private TextView teacherName;
    private TextView teacherCompany;
    private ImageView teacherPhoto;
    private TextView teacherJob;
    CustomListView recommendListView;                           // 推荐章节列表

    /**
     * 添加图片
     */
    final void showPictures() {
        // Each call rebuilds the pages, one ImageView per picture entry, and sets a new adapter;
        // pictureList must be non-null. ImageLoader fills each view asynchronously, so a page
        // stays blank until its image arrives.
        pictureViews = new ArrayList<>();
        for (ChapterDetail.PictureListEntity model : pictureList) {
            ImageView imageView = new ImageView(this);
            ImageLoader.getInstance().displayImage(model.getUrl(), imageView);
            pictureViews.add(imageView);
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, pictureViews);
        pictureViewPager.setAdapter(adapter);
    }

    /**
     * 点赞
     */
    private void sendPraise(int chapterId, int type) {
        Uri.Builder builder = Uri.parse(ServerConfig.clickALikeUrl).buildUpon();
        builder.appendQueryParameter("objectid", chapterId + "");
        builder.appendQueryParameter("userid", AppInfo.osVersion + "");
        builder.appendQueryParameter("type", type + "");
        // Uses the same request tag as the chapter detail request.
        RequestHelper.getWithMediumTimeout(builder.toString(), "get_chapterlist",
                new PraiseResponseListener2(this), new AudioPlayErrorListener(this));
    }

    /**
     * 获取评论列表
     */
    final void loadComments(int chapterId) {
        Uri.Builder builder = Uri.parse(com.hc360.yellowpage.utils.ServerConfig.commentListUrl).buildUpon();
        builder.appendQueryParameter("chapterId", chapterId + "");
        builder.appendQueryParameter("page", pageNum + "");
        RequestHelper.getWithMediumTimeout(builder.toString(), "get_comment",
                new CommentResponseListener(this), new AudioCommentErrorListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for request code 200 whatever the result code, so returning without posting also
        // refreshes.
        if (requestCode == 200) {
            // 重新加载评论列表
            pageNum = 1;
            // Clears the list and installs a fresh adapter so the old comments are not kept above
            // the reloaded first page.
            commentList.clear();
            commentAdapter = new VideoCommentAdapter(commentList,this);
            recyclerView.setAdapter(commentAdapter);
            recyclerView.setRefreshing(true);
            recyclerView.setPullRefreshEnabled(false);
            loadComments(chapterId);
        }
    }
}
