package com.hc360.yellowpage.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.ui.MessageActivity;
import com.hc360.yellowpage.ui.MySolveActivity;
import com.hc360.yellowpage.ui.SettingActivity;
import com.hc360.yellowpage.ui.SpeakPracticeActivity;
import com.hc360.yellowpage.ui.UpDateInfoActivity;
import com.hc360.yellowpage.usercenter.auth.LoginManager;
import com.hc360.yellowpage.usercenter.ui.IntegralMallActivity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.UrlConfig;

import java.util.HashMap;

/**
 * 个人中心(第5个页签): 通话余额, 积分, 声音数, 未读消息数
 */
public class UserCenterFragment extends Fragment implements View.OnClickListener {
    TextView callCenterTimeText, callCenterSignText, soundSaveNumberText, addInformationText;
    HashMap<String, String> eventParams = new HashMap<String, String>();
    private TextView unreadText;
    private ProfileStatReceiver receiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_usercenter, container, false);
        callCenterTimeText = (TextView) view.findViewById(R.id.usercenter_time_tv);
        callCenterSignText = (TextView) view.findViewById(R.id.usercenter_score_tv);
        soundSaveNumberText = (TextView) view.findViewById(R.id.usercenter_sound_num_tv);
        addInformationText = (TextView) view.findViewById(R.id.usercenter_add_info_tv);
        unreadText = (TextView) view.findViewById(R.id.usercenter_unread_tv);
        int[] rows = {R.id.usercenter_add_info_tv, R.id.usercenter_message_layout, R.id.usercenter_score_layout,
                R.id.usercenter_sound_layout, R.id.usercenter_solve_layout, R.id.usercenter_setting_layout};
        for (int id : rows) view.findViewById(id).setOnClickListener(this);
        eventParams.put("imei", MyApplication.deviceId);
        receiver = new ProfileStatReceiver(this);
        getActivity().registerReceiver(receiver, new IntentFilter(MyApplication.NEW_MESSAGE_ACTION));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUnreadCount();
        Uri.Builder b = Uri.parse(ServerConfig.balanceUrl).buildUpon();
        b.appendQueryParameter("phone", RC4Utils.encrypt(AppInfo.deviceId));
        b.appendQueryParameter("deviceid", MyApplication.deviceId);
        RequestHelper.getWithMediumTimeout(b.toString(), "callsbalance", new BalanceListener(this), new TalkCountErrorListener(this));
        b = Uri.parse(UrlConfig.INTERFACE_URL + UrlConfig.GET_SCORE_PATH).buildUpon();
        b.appendQueryParameter("phone", RC4Utils.encrypt(AppInfo.deviceId));
        RequestHelper.getWithMediumTimeout(b.toString(), "getscore", new ScoreListener(this), new TalkCountErrorListener(this));
        b = Uri.parse(ServerConfig.userTalkIndexUrl).buildUpon();
        b.appendQueryParameter("userid", AppInfo.osVersion);
        RequestHelper.getWithMediumTimeout(b.toString(), "getTeacherInfo", new SpeakCountListener(this), new SpeakCountErrorListener(this));
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(receiver);
        super.onDestroyView();
    }

    // 未读消息总数
    final void updateUnreadCount() {
        int count = 0;
        for (int i = 0; i < MyApplication.newsCounts.size(); i++) {
            count += MyApplication.newsCounts.get(i).getCount();
        }
        unreadText.setText("" + count);
        unreadText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        Class<?> target;
        switch (v.getId()) {
            case R.id.usercenter_add_info_tv:
                target = UpDateInfoActivity.class;
                break;
            case R.id.usercenter_message_layout:
                target = MessageActivity.class;
                break;
            case R.id.usercenter_score_layout:
                SharedPreferences user = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
                LoginManager.login(user.getString("phoneNumber", null), user.getString("password", null),
                        user.getString("clientId", null), user.getString("clientPWD", null), user.getString("uid", null));
                target = IntegralMallActivity.class;
                break;
            case R.id.usercenter_sound_layout:
                target = SpeakPracticeActivity.class;
                break;
            case R.id.usercenter_solve_layout:
                target = MySolveActivity.class;
                break;
            default:
                target = SettingActivity.class;
                break;
        }
        startActivity(new Intent(getActivity(), target));
    }
}
