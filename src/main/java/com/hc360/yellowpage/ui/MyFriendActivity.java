package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的好友: 关注的人与粉丝. 以startActivityForResult打开时点选好友返回name/id, 否则打开其主页
 */
public class MyFriendActivity extends Activity {
    List<CommUser> users = new ArrayList<CommUser>();
    MyFriendAdapter adapter;
    ListView listView;
    View emptyLayout;
    CommunitySDK communitySDK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfriend);
        findViewById(R.id.ll_back_btn).setOnClickListener(new MyFriendBackClickListener(this));
        ((TextView) findViewById(R.id.ll_title)).setText(getIntent().getStringExtra("title"));
        listView = (ListView) findViewById(R.id.myfriend_list);
        emptyLayout = findViewById(R.id.myfriend_empty_layout);
        findViewById(R.id.myfriend_community_btn).setOnClickListener(new MyFriendCommunityClickListener(this));
        adapter = new MyFriendAdapter(this, this, R.layout.gridview_myfriend_item);
        if (getCallingActivity() != null) {
            listView.setOnItemClickListener(new MyFriendItemSelectListener(this));
        } else {
            listView.setOnItemClickListener(new MyFriendItemClickListener(this));
        }
        communitySDK = CommunityFactory.getCommSDK(this);
        communitySDK.fetchFollowedUser(MyApplication.commUser.id, new MyFriendFollowFetchListener(this));
        communitySDK.fetchFans(MyApplication.commUser.id, new MyFriendFansFetchListener(this));
    }
}
