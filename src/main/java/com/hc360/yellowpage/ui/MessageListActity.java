package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.MessageAdapter;
import com.hc360.yellowpage.entity.MessageEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一类消息的分页列表; "type" 为未读数类型, "types" 为查询的消息类型
 */
public class MessageListActity extends Activity implements View.OnClickListener {
    List<MessageEntity.MsgBodyBean> messages = new ArrayList<MessageEntity.MsgBodyBean>();
    String messageType;
    int page = 1;
    // 总页数
    int unusedCount;
    XRecyclerView commentList;
    MessageListAdapter listAdapter;
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        messageType = getIntent().getStringExtra("type");
        findViewById(R.id.ll_back_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.ll_title)).setText("消息");
        listAdapter = new MessageListAdapter(this, this, R.layout.item_recording_review);
        commentList = (XRecyclerView) findViewById(R.id.recyclerview);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentList.setLoadingListener(new MessageListRefreshListener(this));
        adapter = new MessageAdapter(this, messages, messageType);
        adapter.setClickListener(new MessageItemClickListener(this));
        commentList.setAdapter(adapter);
        requestMessageData(1);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    // 1: 刷新, 2: 加载更多
    final void requestMessageData(int loadType) {
        Uri.Builder b = Uri.parse(ServerConfig.msgGetUrl).buildUpon();
        b.appendQueryParameter("toUserid", AppInfo.osVersion);
        b.appendQueryParameter("types", getIntent().getStringExtra("types"));
        b.appendQueryParameter("page", page + "");
        RequestHelper.getWithMediumTimeout(b.toString(), "getmsg", new MessageListResponseListener(this, loadType), new MessageListErrorListener2(this, loadType));
    }

    final void onLoadComplete(int loadType) {
        adapter.notifyDataSetChanged();
        if (loadType == 2) {
            commentList.loadMoreComplete();
        } else {
            commentList.refreshComplete();
        }
    }

    // 对练邀请: 按房间状态继续对练或查看结果
    final void goToShowMessage(MessageEntity.MsgBodyBean message) {
        Uri.Builder b = Uri.parse(ServerConfig.roomInfoUrl).buildUpon();
        b.appendQueryParameter("roomid", message.getObjectid() + "");
        RequestHelper.getWithMediumTimeout(b.toString(), "getRoomInfo", new RoomStateResponseListener2(this), new MessageListErrorListener(this));
    }
}
