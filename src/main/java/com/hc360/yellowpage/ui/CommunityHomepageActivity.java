/*
 * Shows one user's community homepage: a header card with profile details above a scrolling list
 * of that user's feed posts, plus follow, private-chat and edit actions. setLayout reads the uid,
 * account id, phone and follow state from the Intent and shows a loading dialog. initViews builds
 * the list with an inflated header, then fetches data: with a uid it loads profile, timeline and a
 * card looked up by phone, otherwise a card looked up by account id. Results arrive through
 * listener objects built with this activity, which is why several fields and methods are not
 * private. onActivityResult refreshes the header after editing and removes a deleted post from the
 * list.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.hc360.yellowpage.adapter.FeedAdapter;
import com.hc360.yellowpage.entity.UserHomeModel;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.CustomListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;
import java.util.List;

public class CommunityHomepageActivity extends ActivityBase implements View.OnClickListener {


    TextView likeText;//点关注时背景union_like_tv_focus

    /**
     * These package-visible fields can be read and set by other classes in this package, such as
     * the listener objects built with this activity.
     */
    RelativeLayout likeLayout;
    private TextView jobText;
    private TextView companyText;
    private TextView totalFeedText;
    private TextView replyText;
    TextView findAllText;
    private TextView sendText;
    private TextView mainKindText;
    private TextView phoneText;
    private TextView nameText;
    private ImageView headImage;
    private TextView recordCountText;
    private TextView addressText;

    private CommunitySDK communitySdk;
    private CustomListView recordListView;
    private CustomListView feedListView;
    com.joanzapata.android.QuickAdapter<UserHomeModel.MsgBodyEntity> recordAdapter;
    private com.joanzapata.android.QuickAdapter<FeedItem> feedAdapter;

    KProgressHUD progressHud3;//加载对话框
    private String extraValue;
    String userId;//用户号
    String phone;//临时用,获得用户名片
    /**
     * Defaults to 0 when the Intent has no "accountid" extra.
     */
    private int accountId;//发布人名片ID
    /**
     * Paging cursor passed to fetchNextPageData by loadNextPage.
     */
    String nextPageCursor;//获取下一页的标记
    private SharedPreferences userPrefs;

    UserHomeModel userHome;
    private LinearLayout backLayout;
    private TextView titleText, titleRightText;//标题,编辑
    private LinearLayout addressLayout;
    private TextView dividerText;
    private RelativeLayout tellLayout;//私聊
    RelativeLayout noRecordLayout;


    XRecyclerView recyclerView;
    FeedAdapter homeAdapter;

    /**
     * Backing list of homeAdapter; removing from it and notifying the adapter updates the visible
     * feed.
     */
    ArrayList<FeedItem> feedItems = new ArrayList<>();
    List<FeedItem> feeds = new ArrayList<>();
    /**
     * Starts from the "islike" extra and flips on each follow-button click.
     */
    private boolean liked;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_coummunity_homepagemain);

        userId = getIntent().getStringExtra("uid");
        accountId = getIntent().getIntExtra("accountid", 0);
        phone = getIntent().getStringExtra("phone");
        liked = getIntent().getBooleanExtra("islike", false);

        // 数据加载过程提示
        progressHud3 = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f).setCornerRadius(4.0f).setCancellable(true).a("数据加载中");
        progressHud3.show();

        // for feed
        communitySdk = CommunityFactory.getCommSDK(getApplicationContext());
        // Sets a static flag in ServerConfig, which stays set after this activity finishes.
        ServerConfig.enabledFlagTwo = true;
    }


    /**
     * Both SDK requests use userId and report back through listeners that hold this activity.
     */
    final void initPage() {
        // 获取用户资料
        communitySdk.fetchUserProfile(userId, new FollowStatusListener(this));
        // 获取用户广播
        communitySdk.fetchUserTimeLine(userId, new FeedPageListener(this));
    }

    /**
     * 通过电话号加载名片
     */
    final void loadChapterListByPhone() {
        Uri.Builder builder = Uri.parse(ServerConfig.userCenterUrl).buildUpon();
        // The phone number is passed through RC4Utils.encrypt before it goes into the query
        // string.
        builder.appendQueryParameter("phone", RC4Utils.encrypt(phone));
        // Uses the same request tag, "get_chapterlist", as loadChapterListByAccount.
        RequestHelper.getWithMediumTimeout(
                builder.toString(),
                "get_chapterlist",
                new UserHomeResponseListener(this),
                new CommunityErrorListener(this));
    }


    /**
     * Requires userHome to be set. Each field is written only when user info exists and the value
     * is non-empty, so an empty value leaves the previous text in place.
     */
    final void bindUserInfo() {
        if (userHome.getUserInfo() != null && !TextUtils.isEmpty(userHome.getUserInfo().getHeaderimg()))
            ImageLoader.getInstance().displayImage(userHome.getUserInfo().getHeaderimg(), headImage);
        // Falls back to a generated name when the nickname is empty, e.g. accountid 42 shows
        // "用户42".
        if (userHome.getUserInfo() != null && !TextUtils.isEmpty(userHome.getUserInfo().getNickname()))
            nameText.setText(userHome.getUserInfo().getNickname());
        else if (userHome.getUserInfo() != null)
            nameText.setText("用户" + userHome.getUserInfo().getAccountid());
        if (userHome.getUserInfo() != null && !TextUtils.isEmpty(userHome.getUserInfo().getCorpname()))
            companyText.setText(userHome.getUserInfo().getCorpname());
        if (userHome.getUserInfo() != null && !TextUtils.isEmpty(userHome.getUserInfo().getAposition()))
            jobText.setText(userHome.getUserInfo().getAposition());
        if (userHome.getUserInfo() != null && !TextUtils.isEmpty(userHome.getUserInfo().getPhone()))
            phoneText.setText(userHome.getUserInfo().getPhone());
        // The address row is hidden when there is no address, including when user info is missing.
        if (userHome.getUserInfo() != null && !TextUtils.isEmpty(userHome.getUserInfo().getAddress())) {//填了地址
            addressText.setText(userHome.getUserInfo().getAddress());
            addressLayout.setVisibility(View.VISIBLE);
        } else//不填不显示
            addressLayout.setVisibility(View.GONE);
        if (userHome.getUserInfo() != null && !TextUtils.isEmpty(userHome.getUserInfo().getMainind()))
            mainKindText.setText(userHome.getUserInfo().getMainind());
        // The divider appears only when both position and main industry are non-empty, since it
        // separates those two values.
        if (userHome.getUserInfo() != null && !TextUtils.isEmpty(userHome.getUserInfo().getAposition()) && !TextUtils.isEmpty(userHome.getUserInfo().getMainind()))
            dividerText.setVisibility(View.VISIBLE);
        else
            dividerText.setVisibility(View.GONE);

        // phone must be non-null here. Matching it against AppInfo.deviceId treats the page as the
        // viewer's own, which hides the bottom bar with chat and follow and shows the edit action.
        if (phone.equals(AppInfo.deviceId)) {//自己看自己,没有私聊和关注
            titleText.setText("我");
            findViewById(R.id.hompage_bottom).setVisibility(View.GONE);
            titleRightText.setVisibility(View.VISIBLE);
        } else {//看别人的主页
            // The title becomes null when no user info was returned.
            titleText.setText(userHome.getUserInfo() != null ? userHome.getUserInfo().getNickname() : null);
            findViewById(R.id.hompage_bottom).setVisibility(View.VISIBLE);
            titleRightText.setVisibility(View.GONE);
        }


    }


    @Override
    void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
        backLayout.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.ll_title);
        titleText.setOnClickListener(this);
        titleRightText = (TextView) findViewById(R.id.title_right_tv);
        titleRightText.setOnClickListener(this);
        titleRightText.setText("编辑");

        tellLayout = (RelativeLayout) findViewById(R.id.homepage_tell_rl);
        tellLayout.setOnClickListener(this);
        likeLayout = (RelativeLayout) findViewById(R.id.homepage_like_rl);
        likeText = (TextView) findViewById(R.id.homepage_like_tv);
        likeLayout.setOnClickListener(this);

        // 用户主页设置
        recyclerView = (XRecyclerView) findViewById(R.id.homepage_xrecycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(17);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflating against the content view with attachToRoot false gives the header proper
        // layout params without attaching it; it enters the list only through addHeaderView.
        View hompage = layoutInflater.inflate(R.layout.activity_coummunity_homepage,
                (ViewGroup) findViewById(android.R.id.content),false);
        recyclerView.addHeaderView(hompage);
        // The adapter is handed feedItems itself, so later changes to that list are what the
        // adapter displays.
        homeAdapter = new FeedAdapter(feedItems, this);

        recyclerView.setAdapter(homeAdapter);
        // Pull-to-refresh is off; only load-more paging, set up in loadData, stays active.
        recyclerView.setPullRefreshEnabled(false);
        // Header views are bound here, before any request is sent, so response handlers find them
        // populated.
        bindHeaderViews(hompage);

        // With a uid the page loads SDK profile and timeline plus the card by phone; without one
        // it can only look up the card by account id.
        if (!TextUtils.isEmpty(userId)) {
            initPage();
            loadChapterListByPhone();//拿到这个人的信息
        } else {
            loadChapterListByAccount();
        }
    }


    private void loadChapterListByAccount() {
        // 获取用户名片
        Uri.Builder builder = Uri.parse(ServerConfig.getUmengIdUrl).buildUpon();
        // The int is concatenated into a string, so a missing extra sends "0".
        builder.appendQueryParameter("userid", "" + accountId);
        RequestHelper.getWithMediumTimeout(
                builder.toString(),
                "get_chapterlist",
                new UserInfoResponseListener(this),
                new CommunityHomeErrorListener(this));
    }

    /**
     * 列表头部的视图
     */
    private void bindHeaderViews(View hompage) {
        headImage = (CircleImageView) hompage.findViewById(R.id.homepage_headimg_iv);
        headImage.setOnClickListener(this);
        nameText = (TextView) hompage.findViewById(R.id.homepage_name_tv);
        nameText.setOnClickListener(this);
        recordListView = (CustomListView) hompage.findViewById(R.id.homepage_record_listview);
        replyText = (TextView) hompage.findViewById(R.id.homepage_reply_tv);
        replyText.setOnClickListener(this);
        sendText = (TextView) hompage.findViewById(R.id.homepage_send_tv);
        companyText = (TextView) hompage.findViewById(R.id.homepage_company_tv);
        jobText = (TextView) hompage.findViewById(R.id.homepage_job_tv);
        mainKindText = (TextView) hompage.findViewById(R.id.homepage_mainkind_tv);
        phoneText = (TextView) hompage.findViewById(R.id.homepage_phone_tv);
        phoneText.setOnClickListener(this);
        addressText = (TextView) hompage.findViewById(R.id.homepage_address_tv);
        addressText.setOnClickListener(this);
        findAllText = (TextView) hompage.findViewById(R.id.homepage_findall_record);
        totalFeedText = (TextView) hompage.findViewById(R.id.homepage_total_feed);

        noRecordLayout = (RelativeLayout) hompage.findViewById(R.id.homepage_norecord);
        addressLayout = (LinearLayout) hompage.findViewById(R.id.homepage_address_ll);
        dividerText = (TextView) hompage.findViewById(R.id.homepage_divider_tv);
    }

    @Override
    void bindListeners() {
        // Relies on initViews having already created homeAdapter and findAllText.
        homeAdapter.setClickListener(new FeedItemClickListener(this));
        findAllText.setOnClickListener(new MySoundClickListener(this));


    }

    @Override
    void loadData() {
        //设置记录列表的适配器
        recordAdapter = new UserRecordAdapter(this, this, R.layout.homepage_record_item);
        recordListView.setAdapter(recordAdapter);

        // 设置上拉加载
        recyclerView.setLoadingListener(new CommunityRefreshListener(this));
    }

    /**
     * Requests the page after the one identified by nextPageCursor and delivers it as a
     * FeedsResponse to the listener.
     */
    final void loadNextPage() {
        // 获取下一页数据
        communitySdk.fetchNextPageData(
                nextPageCursor,
                FeedsResponse.class,
                new CommunityFeedsListener(this));
    }


    /**
     * 编辑资料返回后刷新资料,动态被删除后从列表中移除
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 matches the edit screen launched from the title bar. The header is
        // refreshed from AppInfo statics and the "User" preferences rather than refetched.
        if (requestCode == 100) {
            userPrefs = getSharedPreferences("User", MODE_PRIVATE);

            if (AppInfo.userAvatar != null)
                ImageLoader.getInstance().displayImage(
                        AppInfo.userAvatar,
                        headImage);
            if (AppInfo.userName != null)
                nameText.setText(AppInfo.userName);
            // Company is refreshed only when AppInfo.userPhone is set, while the job text is
            // always rewritten, with "" if the key is absent.
            if (AppInfo.userPhone != null)
                companyText.setText(userPrefs.getString("corpname", ""));
            jobText.setText(userPrefs.getString("aposition", ""));
        } else if (requestCode == 200) {
            // Both the request code and the result code must be 200. "pos" indexes feedItems, e.g.
            // pos 2 removes the third post; the default of -1 means nothing is removed.
            if (resultCode == 200) {
                if (data != null) {

                    int pos = data.getIntExtra("pos", -1);
                    if (pos != -1) {
                        feedItems.remove(pos);
                        homeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn://返回
                finish();
                break;
            case R.id.homepage_tell_rl://私聊
                Intent tellIntent = new Intent(this, ChatHistoryActivity.class);
                tellIntent.putExtra("type", 2);
                // Needs userHome and its user info to be loaded. Concatenating with "" turns the
                // id into a string, e.g. 42 becomes "42".
                tellIntent.putExtra("toUserid", "" + userHome.getUserInfo().getAccountid());
                tellIntent.putExtra("toUsername", "" + userHome.getUserInfo().getNickname());

                startActivity(tellIntent);
                break;
            case R.id.homepage_like_rl://关注
                // The button is restyled and liked is flipped before the SDK call completes, so
                // the UI shows the new state immediately.
                if (!liked) {
                    CommUser user = new CommUser();
                    user.id = userId;
                    Drawable drawable = getResources().getDrawable(R.drawable.hasfocus);
                    // setCompoundDrawables draws nothing without bounds, so they are set from the
                    // drawable's minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    likeText.setCompoundDrawables(drawable, null, null, null);
                    likeText.setText("已关注");
                    likeLayout.setBackgroundColor(Color.parseColor("#ebebeb"));
                    likeText.setTextColor(Color.parseColor("#adadad"));
                    communitySdk.followUser(user, new FollowCountIncrementListener(this));
                    liked = true;
                } else {
                    CommUser user = new CommUser();
                    user.id = userId;
                    Drawable drawable = getResources().getDrawable(R.drawable.add_white);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    likeText.setCompoundDrawables(drawable, null, null, null);
                    likeText.setText("关注");
                    likeText.setTextColor(Color.parseColor("#ffffff"));
                    likeLayout.setBackgroundColor(Color.parseColor("#3c5ea4"));
                    // Unfollowing restores the white-on-blue style and reports through the
                    // decrement listener.
                    communitySdk.cancelFollowUser(user, new FollowCountDecrementListener(this));
                    liked = false;
                }
                break;
            case R.id.title_right_tv://编辑
                Intent intent = new Intent(this, UpDateInfoActivity.class);
                // Request code 100 is what onActivityResult uses to refresh the header after
                // editing.
                startActivityForResult(intent, 100);
                break;
        }
    }


}
