/*
 * Shows the detail panel and the comment list beneath a playing chapter. onCreateView builds a
 * comment RecyclerView whose header holds the chapter details, then requests the chapter named by
 * the "id" argument. When that detail is bound, bindChapterDetail fills the header, fetches the
 * course's chapter list on the first load, reports a play, shows recommendations and reloads
 * comments. The click, adapter and response listeners in this package share its package-private
 * fields, such as chapterList, selectedIndex and commentItems. EventBus connects it to other
 * screens: a posted "commentsucees" string reloads comments, and a chapter switch posts the new
 * ChapterDetail.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joanzapata.android.QuickAdapter;
import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.VideoCommentAdapter;
import com.hc360.yellowpage.entity.ChapterDetail;
import com.hc360.yellowpage.entity.ChapterListModel;
import com.hc360.yellowpage.entity.VideoCommentModel;
import com.hc360.yellowpage.ui.CommentDialogFragment;
import com.hc360.yellowpage.ui.LoginActivity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.CustomListView;
import com.hc360.yellowpage.view.HorizontalListView;
import com.hc360.yellowpage.view.MyXreCleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lecloud.sdk.download.control.DownloadCenter;
import com.lecloud.sdk.download.info.LeDownloadInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoPlayFragment extends Fragment implements View.OnClickListener {

  private FragmentTransaction transaction;
  private FragmentManager fragmentManager;
  private View rootView;
  private RelativeLayout commentLayout;
  HorizontalListView playlistView;
  int contentHeight;
  private CustomListView recommendListView;
  private LinearLayout sendCommentLayout;
  private TextView commentContent;
  private Fragment currentFragment;
  private TextView playFrom;
  private RelativeLayout saveLayout;
  /**
   * currentChapterId selects which chapter's comments are loaded. playingChapterId tracks the
   * chapter picked for playback. selectedIndex is the chapter-list position that
   * ChapterListAdapter highlights.
   */
  int currentChapterId,playingChapterId,selectedIndex;
  private int courseId;
  QuickAdapter<ChapterListModel> chapterAdapter;
  ChapterDetail chapterDetail;
  List<ChapterListModel> chapterList = new ArrayList<>();
  private TextView praiseLabel;
  private RelativeLayout recommendLayout;
  private TextView playCount;
  private TextView nameLabel;
  private TextView commentCount;
  private TextView classLabel;
  private TextView tagLabel1;
  KProgressHUD progressHud;
  /**
   * Stays false during the first load, so the initial detail is not posted on EventBus. The
   * chapter and recommendation click listeners set it to true before switching chapters.
   */
  public boolean shouldPostEvent=false;
  private boolean loadingFlag=false;
  List<ChapterDetail.RecommendChapterListEntity> recommendChapters;
  private QuickAdapter<ChapterDetail.RecommendChapterListEntity> recommendAdapter;
  private QuickAdapter<ChapterDetail.CommentListEntity> commentEntryAdapter;
  private TextView tagLabel2;
  String courseTitle;
  public static boolean sAutoPlay = false;
  private ArrayList<String> tags = new ArrayList<String>();
  private TextView praiseCount;
  private ImageView praiseIcon;
  private RelativeLayout shareLayout;
  /**
   * Backing list of commentAdapter, which CommentResponseListener2 clears and appends to. Because
   * the adapter is built on this instance, the field should not be reassigned.
   */
  ArrayList<VideoCommentModel.MsgBodyEntity> commentItems = new ArrayList<VideoCommentModel.MsgBodyEntity>();
  VideoCommentAdapter commentAdapter;
  private CircleImageView userAvatar;
  List<VideoCommentModel.MsgBodyEntity> comments;
  /**
   * commentPage is the page number sent by loadComments and starts at 1. totalPages is filled in
   * from each comment reply.
   */
  int commentPage=1,totalPages,pageIndex;
  XRecyclerView commentList;
  private LinearLayoutManager layoutManager;
  VideoCommentModel commentModel;
  /**
   * Analytics parameters holding the device id. They are built in initAdapters and reused by the
   * praise event and the recommendation event.
   */
  HashMap<String,String> eventParams;

  /**
   * onCreateView reads the chapter id back from the "id" argument, so instances are meant to be
   * created through this method.
   */
  public static Fragment newInstance(int id){
    Fragment fragment = new VideoPlayFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("id",id);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragement_videoplay_mainbottom, container, false);
    fragmentManager = getActivity().getSupportFragmentManager();
    transaction=fragmentManager.beginTransaction();
    currentChapterId = getArguments().getInt("id");
    initViews(rootView);
    currentFragment=this;

    // The detail request is queued before initAdapters runs. bindChapterDetail uses chapterAdapter
    // and recommendAdapter, so both must exist by the time the reply is bound.
    loadChapterDetail(currentChapterId,true);
    // The check is needed because EventBus throws if this subscriber is registered twice, which
    // can happen when the view is created again for the same instance.
    if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    initAdapters();
    bindListeners();
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Paired with the guarded register in onCreateView; the subscription lasts for the fragment's
    // whole life, not just its view's.
    EventBus.getDefault().unregister(this);
  }

  /**
   * EventBus calls methods named onEvent with each posted object of the parameter type, so every
   * String posted on the default bus arrives here.
   */
  public void onEvent(String msg){
      if(!TextUtils.isEmpty(msg)&&msg.equals("commentsucees")){
          loadComments(true);
          // The comment count is raised locally instead of refetching the detail. For example, 4
          // becomes 5 both on screen and in chapterDetail, which must already be loaded.
          int newCount = chapterDetail.getUserCommentCnt()+1;
          chapterDetail.setUserCommentCnt(newCount);
          commentCount.setText(""+chapterDetail.getUserCommentCnt());
      }
  }

  /**
   * refresh is passed on as clearExisting. true replaces the shown comments with page commentPage;
   * false appends that page to them.
   */
  void loadComments(boolean refresh) {
    Uri.Builder builder = Uri.parse(ServerConfig.commentListUrl).buildUpon();
    builder.appendQueryParameter("chapterId",""+currentChapterId);
    builder.appendQueryParameter("page",""+commentPage);
    RequestHelper.getWithMediumTimeout(builder.toString(),
            "get_comment", new CommentResponseListener2(this,refresh),new CommentErrorListener2(this));
  }

  private void loadChapterList(){
    Uri.Builder builder = Uri.parse(ServerConfig.chapterListUrl).buildUpon();
    // courseId comes from the bound detail, which is why this is called only from
    // bindChapterDetail.
    builder.appendQueryParameter("courseId",""+courseId);
    RequestHelper.getWithMediumTimeout(builder.toString(),
            "get_chapterlist", new ChapterListResponseListener(this),new ChapterErrorListener(this));
  }

  /**
   * loadList is handed to the reply listener along with the JSON. onCreateView passes true so the
   * chapter list is fetched once; chapter switches pass false and reuse the existing list.
   */
  void loadChapterDetail(int id, boolean loadList){
    Uri.Builder builder = Uri.parse(ServerConfig.chapterDetailsUrl).buildUpon();
    builder.appendQueryParameter("chapterId",""+id);
    builder.appendQueryParameter("userId",""+AppInfo.osVersion);
    RequestHelper.getWithMediumTimeout(builder.toString(),
            "get_chapterlist", new CommentListResponseListener(this,loadList),new CollectErrorListener(this));
  }

  void bindChapterDetail(String json,boolean loadList) {
    Gson gson = new Gson();
    // Gson returns null for empty input, and in that case nothing below is updated.
    chapterDetail = gson.fromJson(json, ChapterDetail.class);
    if(chapterDetail!=null){
      courseId = chapterDetail.getCourseid();
      // On the initial load the course's chapters are fetched. Otherwise the list is already
      // shown, and redrawing it lets ChapterListAdapter move the highlight to the new
      // selectedIndex.
      if(loadList){
        loadChapterList();
      }else{
        chapterAdapter.notifyDataSetChanged();
      }
      if(chapterDetail.getVideo() != null){
        playCount.setText("播放: "+chapterDetail.getVideo().getPlayCnt()+"次");
      }
      if(chapterDetail.getGradeName()!=null){
        classLabel.setText(chapterDetail.getGradeName());
      }
      if(chapterDetail.getName()!=null){
        nameLabel.setText(chapterDetail.getName());
      }
      commentCount.setText(""+chapterDetail.getUserCommentCnt());
      if(!TextUtils.isEmpty(chapterDetail.getLabelnames())){
        String labelNames = chapterDetail.getLabelnames();
        String labelIds = chapterDetail.getLabelids();
        String[] labelNameArray = labelNames.split(",");
        // Ids are split in parallel with the names and the whole array goes to each tag's click
        // listener, so labelids must be present whenever labelnames is.
        final String[] labelIdArray = labelIds.split(",");
        if(labelNameArray.length == 1){
          tagLabel1.setText(labelNameArray[0]);
          tagLabel1.setVisibility(View.VISIBLE);
          tagLabel2.setVisibility(View.GONE);
          tagLabel1.setOnClickListener(new CourseFirstIdClickListener(this,labelIdArray));
        }else if(labelNameArray.length >= 2){
          tagLabel1.setText(labelNameArray[0]);
          tagLabel2.setText(labelNameArray[1]);
          tagLabel1.setVisibility(View.VISIBLE);
          tagLabel2.setVisibility(View.VISIBLE);
          tagLabel1.setOnClickListener(new CourseSecondIdClickListener(this,labelIdArray));
          tagLabel2.setOnClickListener(new CourseLastIdClickListener(this,labelIdArray));
        }else{
          // Reached when labelnames holds only commas, such as ",", because split drops trailing
          // empty strings.
          tagLabel1.setVisibility(View.GONE);
          tagLabel2.setVisibility(View.GONE);
        }
      }

      // This is only true after the user picks another chapter, so the detail the screen opened
      // with is never posted.
      if(shouldPostEvent){
        EventBus.getDefault().post(chapterDetail);
      }
      if(chapterDetail.getVideo() != null){
        // Reports a play of this chapter's video to the play-count endpoint, with type 1.
        loadMediaInfo(chapterDetail.getVideo().getId(),1);
      }
      // isPraise 0 means the user has not praised this chapter; any other value shows the praised
      // state.
      if(chapterDetail.getIsPraise()==0){
        praiseIcon.setImageResource(R.drawable.video_praise);
        praiseLabel.setText("点赞");
      }else{
        praiseIcon.setImageResource(R.drawable.video_haspraise);
        praiseLabel.setText("已赞");
      }
      praiseCount.setText(""+chapterDetail.getPraiseCnt());
      recommendChapters = chapterDetail.getRecommendChapterList();
      if(recommendChapters != null && recommendChapters.size() > 0){
        // The adapter is cleared first so the previous chapter's recommendations are replaced
        // rather than appended.
        recommendAdapter.clear();
        recommendAdapter.addAll(recommendChapters);
        recommendListView.setAdapter(recommendAdapter);
        recommendAdapter.notifyDataSetChanged();
        recommendLayout.setVisibility(View.VISIBLE);
      }else{
        recommendLayout.setVisibility(View.GONE);
      }
      // Comments are reloaded for every bound detail, replacing the previous chapter's comments.
      loadComments(true);
    }
  }

  private void initAdapters() {
    // The device id is read once here and reused by later analytics events in this fragment.
    eventParams=new HashMap<String, String>();
    eventParams.put("imei",AppUtils.getDeviceId(getActivity().getApplicationContext()));
    chapterAdapter = new ChapterListAdapter(this,getActivity(),R.layout.videoplay_hlistview_item);
    recommendAdapter = new RecommendChapterAdapter(this,getActivity(),R.layout.videoplay_recommdlistview_item);
  }

  private void bindListeners() {
    // The comment area and the praise icon share onClick below, which branches on the view id.
    commentLayout.setOnClickListener(this);
    praiseIcon.setOnClickListener(this);
    playlistView.setOnItemClickListener(new ChapterItemClickListener(this));
    recommendListView.setOnItemClickListener(new RecommendItemClickListener(this));
    saveLayout.setOnClickListener(new VideoDownloadClickListener(this));
    commentList.setLoadingListener(new CommentRefreshListener2(this));
  }

  private void initViews(View rootView) {
    commentList = (MyXreCleView)rootView.findViewById(R.id.video_comment_xrecycle);
    layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    commentList.setLayoutManager(layoutManager);
    commentList.setRefreshProgressStyle(17);
    commentList.setLoadingMoreProgressStyle(7);
    commentList.setArrowImageView(R.drawable.iconfont_downgrey);
    // The chapter details layout is the list header; comments follow below it
    View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragement_videoplay_main,(ViewGroup)getActivity().findViewById(android.R.id.content),false);
    commentList.addHeaderView(headerView);
    // The detail views live in the header, so they are looked up there rather than in rootView.
    findViews(headerView);
    commentAdapter = new VideoCommentAdapter(commentItems,getActivity());
    commentList.setAdapter(commentAdapter);
    commentList.setRefreshing(true);
    // Pull-to-refresh is turned off, so further pages arrive only through the loading listener's
    // load-more.
    commentList.setPullRefreshEnabled(false);
    headerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHeightListener(this,headerView));
  }

  private void findViews(View rootView) {
    commentLayout = (RelativeLayout) rootView.findViewById(R.id.videoplay_comment_ll);
    playlistView = (HorizontalListView) rootView.findViewById(R.id.videomain_playlist_hlistview);
    recommendListView = (CustomListView) rootView.findViewById(R.id.videomain_recommd_listview);
    praiseIcon = (ImageView) rootView.findViewById(R.id.videoplay_praise_iv);
    praiseLabel = (TextView)rootView.findViewById(R.id.videoplay_praise_tv);
    classLabel = (TextView) rootView.findViewById(R.id.video_play_class);
    nameLabel = (TextView)rootView.findViewById(R.id.video_play_name);
    commentCount = (TextView)rootView.findViewById(R.id.video_comment_sum);
    tagLabel1 = (TextView)rootView.findViewById(R.id.video_tag1);
    tagLabel2 = (TextView)rootView.findViewById(R.id.video_tag2);
    praiseCount = (TextView)rootView.findViewById(R.id.videoplay_praise_num);
    saveLayout = (RelativeLayout)rootView.findViewById(R.id.video_save_ll);
    playCount = (TextView)rootView.findViewById(R.id.video_play_num);
    recommendLayout = (RelativeLayout)rootView.findViewById(R.id.videomain_recommd_rl);
    sendCommentLayout = (LinearLayout)rootView.findViewById(R.id.recomment_sendcomment_ll);
    commentContent = (TextView)rootView.findViewById(R.id.comment_content_et);
    playFrom = (TextView)rootView.findViewById(R.id.video_play_from);
    playFrom.setOnClickListener(new VideoSourceClickListener(this));
    shareLayout = (RelativeLayout)rootView.findViewById(R.id.video_share_ll);
    shareLayout.setOnClickListener(new ShareClickListener(this));
    commentContent.setOnClickListener(this);
    userAvatar = (CircleImageView)rootView.findViewById(R.id.comment_user_avater);
    ImageLoader.getInstance().displayImage(AppInfo.userAvatar,userAvatar);
    // A View keeps only one click listener, so this replaces the listener set above, and taps on
    // commentContent go to CommentClickListener2.
    commentContent.setOnClickListener(new CommentClickListener2(this));
  }

  @Override
  public void onClick(View v) {
    // Praising and commenting require a logged-in user
    if(AppInfo.deviceId!=null && !TextUtils.isEmpty(AppInfo.deviceId) ) {
      switch (v.getId()) {
        case R.id.videoplay_praise_iv:
          // The praise toggles before any server reply. With 10 praises a tap shows 11 and stores
          // 11, and only this direction sends an action record (type 5) to the server.
          if (chapterDetail.getIsPraise() == 0) {
            MobclickAgent.onEvent(getActivity().getApplicationContext(),"click_on_the_button_details_video",eventParams);
            chapterDetail.setIsPraise(1);
            praiseIcon.setImageResource(R.drawable.video_haspraise);
            praiseCount.setText("" + (chapterDetail.getPraiseCnt() + 1));
            chapterDetail.setPraiseCnt(chapterDetail.getPraiseCnt() + 1);
            sendActionRecord(chapterDetail.getId(), 5, null);
            praiseLabel.setText("已赞");
          } else {
            // Un-praising only changes the local state and count, for example from 11 back to 10;
            // no request is sent.
            chapterDetail.setIsPraise(0);
            praiseCount.setText("" + (chapterDetail.getPraiseCnt() - 1));
            chapterDetail.setPraiseCnt(chapterDetail.getPraiseCnt() - 1);
            praiseIcon.setImageResource(R.drawable.video_praise);
            praiseLabel.setText("点赞");
          }
          break;
        case R.id.videoplay_comment_ll:
          // chapterDetail must already be bound, because the dialog takes its chapter and course
          // ids.
          CommentDialogFragment fragment = new CommentDialogFragment(chapterDetail.getId(), chapterDetail.getCourseid());
          fragment.show(getFragmentManager(), "dialog_fragment");
          break;
      }
    }else{
      // Without a device id, any of these taps, the praise icon included, opens the login screen
      // instead.
      startActivity(new Intent(getActivity(), LoginActivity.class));
    }
  }

  public void onFragmentSwitched(Fragment fragment){

  }

  private void loadMediaInfo(int videoId,int type){
    Uri.Builder builder = Uri.parse(ServerConfig.updateMediaPlayCntUrl).buildUpon();
    builder.appendQueryParameter("mediaId",""+videoId);
    builder.appendQueryParameter("type",""+type);
    RequestHelper.getWithMediumTimeout(builder.toString(),
            "get_chapterlist", new JsonCodeResponseListener(this),new FollowErrorListener(this));
  }

  /**
   * label is passed on to LikeCountResponseListener; onClick passes null.
   */
  private void sendActionRecord(int articleId, int type,TextView label){
    Uri.Builder builder = Uri.parse(ServerConfig.clickALikeUrl).buildUpon();
    builder.appendQueryParameter("objectid",""+articleId);
    builder.appendQueryParameter("userid",""+AppInfo.osVersion);
    builder.appendQueryParameter("type",""+type);
    RequestHelper.getWithMediumTimeout(builder.toString(),
            "get_chapterlist", new LikeCountResponseListener(this,label),new ShareErrorListener(this));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result for request code 100 reloads page commentPage with clearing, whatever the
    // resultCode is.
    if(requestCode == 100){
      loadComments(true);
    }
  }

  void downloadVideo(String superplayerUUID, String superplayerVUID, String vodVU){
    LeDownloadInfo info = new LeDownloadInfo();
    info.setUu(ServerConfig.signSecret);
    info.setVu(superplayerVUID);

    info.setString1(vodVU);
    // Save downloads into the app folder on external storage when it is mounted
    if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
      String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+ ServerConfig.videoFolderName+"/";
      DownloadCenter.getInstances(getActivity()).setDownloadSavePath(savePath);
    }
    DownloadCenter.getInstances(getActivity().getApplicationContext()).downloadVideo(info);
  }
}
