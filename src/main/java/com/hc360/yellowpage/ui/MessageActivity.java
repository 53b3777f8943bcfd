package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.NewsCountEneity;
import com.hc360.yellowpage.entity.NewsEneity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;

import java.util.ArrayList;

/**
 * 消息中心: 新闻/公告/活动(类型3,4,5), 系统消息(7), 私信(10), 对练邀请(6), 社区消息(9)
 */
public class MessageActivity extends Activity implements View.OnClickListener {
    // 每行: 未读数类型, 列表查询的消息类型
    private static final String[] COUNT_TYPES = {"3", "4", "5", "7", "10", "6", "9"};
    private static final String[] MSG_TYPES = {null, null, null, "2,3,4,5,6", "10", "1", "9"};
    private static final int[] ROW_IDS = {R.id.message_news_layout, R.id.message_notice_layout,
            R.id.message_activity_layout, R.id.message_comment_layout, R.id.message_leavetalk_layout,
            R.id.message_invite_layout, R.id.message_community_layout};
    private static final int[] BADGE_IDS = {R.id.message_news_count_tv, R.id.message_notice_count_tv,
            R.id.message_activity_count_tv, R.id.message_comment_count_tv, R.id.message_leavetalk_count_tv,
            R.id.message_invite_count_tv, R.id.message_community_count_tv};

    TextView newsFirst, noticeFirst, activityFirst, commentFirst, leaveTalkFirst, inviteFirst, communityFirst;
    ArrayList<NewsEneity> newsList;
    private TextView[] badges = new TextView[BADGE_IDS.length];
    private MessageRefreshReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        findViewById(R.id.ll_back_btn).setOnClickListener(new MessageBackClickListener(this));
        ((TextView) findViewById(R.id.ll_title)).setText("消息中心");
        newsFirst = (TextView) findViewById(R.id.message_news_first_tv);
        noticeFirst = (TextView) findViewById(R.id.message_notice_first_tv);
        activityFirst = (TextView) findViewById(R.id.message_activity_first_tv);
        commentFirst = (TextView) findViewById(R.id.message_comment_first_tv);
        leaveTalkFirst = (TextView) findViewById(R.id.message_leavetalk_first_tv);
        inviteFirst = (TextView) findViewById(R.id.message_invite_first_tv);
        communityFirst = (TextView) findViewById(R.id.message_community_first_tv);
        for (int i = 0; i < ROW_IDS.length; i++) {
            findViewById(ROW_IDS[i]).setOnClickListener(this);
            badges[i] = (TextView) findViewById(BADGE_IDS[i]);
        }
        receiver = new MessageRefreshReceiver(this);
        registerReceiver(receiver, new IntentFilter(MyApplication.NEW_MESSAGE_ACTION));
        updateBadges();
        new MessageLoadThread(this).start();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < ROW_IDS.length; i++) {
            if (v.getId() != ROW_IDS[i]) continue;
            clearCount(COUNT_TYPES[i]);
            if (MSG_TYPES[i] != null) {
                Intent intent = new Intent(this, MessageListActity.class);
                intent.putExtra("type", COUNT_TYPES[i]);
                intent.putExtra("types", MSG_TYPES[i]);
                startActivity(intent);
            } else if (newsList != null) {
                for (NewsEneity news : newsList) {
                    if (COUNT_TYPES[i].equals(news.getType())) {
                        Intent intent = new Intent(this, WebADActivity.class);
                        intent.putExtra("url", news.getMsgUrl());
                        intent.putExtra("webT", news.getMsgTitle());
                        startActivity(intent);
                        break;
                    }
                }
            }
        }
    }

    // 各行的未读数
    final void updateBadges() {
        for (int i = 0; i < COUNT_TYPES.length; i++) {
            int count = 0;
            for (NewsCountEneity c : MyApplication.newsCounts) {
                if (COUNT_TYPES[i].equals(c.getType())) count += c.getCount();
            }
            badges[i].setText("" + count);
            badges[i].setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    // 打开某类消息后该类未读数清零
    private void clearCount(String type) {
        for (NewsCountEneity c : MyApplication.newsCounts) {
            if (type.equals(c.getType())) c.setCount(0);
        }
        getSharedPreferences("first", MODE_PRIVATE).edit()
                .putString("countlist", new Gson().toJson(MyApplication.newsCounts)).commit();
        sendBroadcast(new Intent(MyApplication.NEW_MESSAGE_ACTION));
    }

    private String msgUrl(String types) {
        Uri.Builder b = Uri.parse(ServerConfig.msgGetUrl).buildUpon();
        b.appendQueryParameter("toUserid", AppInfo.osVersion);
        b.appendQueryParameter("types", types);
        return b.toString();
    }

    final void loadUnreadCounts() {
        Uri.Builder b = Uri.parse(ServerConfig.msgCountListUrl).buildUpon();
        b.appendQueryParameter("toUserid", AppInfo.osVersion);
        RequestHelper.getWithMediumTimeout(b.toString(), "getcount", new NewsListResponseListener(this), new MessageEmptyErrorListener(this));
    }

    final void loadNoticeMessages() {
        RequestHelper.getWithMediumTimeout(msgUrl("2,3,4,5,6"), "getmsg", new ReplyMessageResponseListener(this), new MessageFetchErrorListener(this));
    }

    final void loadChatMessages() {
        RequestHelper.getWithMediumTimeout(msgUrl("10"), "getmsg", new ReplyMessageUnderlineResponseListener(this), new MessageNetworkErrorListener(this));
    }

    final void loadInviteMessages() {
        RequestHelper.getWithMediumTimeout(msgUrl("1"), "getmsg", new MessageInviteResponseListener(this), new MessageNetworkErrorListenerB(this));
    }

    final void loadCommunityMessages() {
        RequestHelper.getWithMediumTimeout(msgUrl("9"), "getmsg", new MessageCommunityResponseListener(this), new MessageSendErrorListener(this));
    }
}
