/*
 * Shows the outgoing-call waiting screen. loadData registers one receiver for the SDK's dial,
 * state, answer, hang-up and call-time broadcasts and asks the SDK for the callee's online state.
 * It then resets speaker and mute, plays the dial tone and broadcasts the dial request. Finally it
 * shows the callee's name and picture from the intent and posts a type 101 message on EventBus.
 * Mute, speaker and hang-up controls are handled by listener objects that receive this activity,
 * and the receiver is unregistered at most once.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ConnectMessageEntity;
import com.hc360.yellowpage.entity.MarketPersonEntity;
import com.hc360.yellowpage.utils.LogUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yzx.api.ClientType;
import com.yzx.api.UCSCall;
import com.yzx.api.UCSMessage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class WIFICallingWaitActivity extends ActivityBase {
    private CircleImageView headImage;
    private TextView nameText;
    TextView callStatusText;
    private CheckBox micMuteCheck;
    private LinearLayout hangupLayout;
    private CheckBox speakerphoneCheck;
    
    String phoneNum;
    private BroadcastReceiver callStateReceiver = new CallStateReceiver(this);
    
    @Override
    void setLayout() {
        setContentView(R.layout.activity_wificall_waitcall);
    }
    
    @Override
    void initViews() {
        headImage = (CircleImageView)findViewById(R.id.iv_wificall_head);
        nameText = (TextView)findViewById(R.id.tv_wifi_waitcall_name);
        callStatusText = (TextView)findViewById(R.id.tv_callstatue);
        hangupLayout = (LinearLayout)findViewById(R.id.ly_hangup);
        micMuteCheck = (CheckBox)findViewById(R.id.cb_micmute_btn);
        speakerphoneCheck = (CheckBox)findViewById(R.id.cb_speakerphone_btn);
    }
    
    @Override
    void bindListeners() {
        micMuteCheck.setOnCheckedChangeListener(new WifiCallingWaitMuteListener(this));
        speakerphoneCheck.setOnCheckedChangeListener(new WifiCallingWaitSpeakerListener(this));
        
        hangupLayout.setOnClickListener(new HangUpClickListener(this));
    }
    
    @Override
    void loadData() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yzx.dial.hangup");
        intentFilter.addAction("com.yzx.user_status_callback");
        intentFilter.addAction("com.yzx.dial.state");
        intentFilter.addAction("com.yzx.answer");
        intentFilter.addAction("com.yzx.call_time");
        registerReceiver(callStateReceiver, intentFilter);
        // phoneNum is read here, before initPage runs, so the dial broadcast carries the callee's
        // id.
        Intent intent = getIntent();
        phoneNum = intent.getStringExtra("your_phoneNum");
        LogUtils.log("WIFICalling", "im_phoneNum:" + phoneNum);
        
        // The state query takes a list, here holding only the one callee id.
        ArrayList<String> uids = new ArrayList<String>();
        uids.add(phoneNum);
        UCSMessage.queryUserState(ClientType.CLIENT, uids);
        
        initPage();
        
        String callName = intent.getStringExtra("call_name");
        nameText.setText(callName);
        String callImage = intent.getStringExtra("call_image");
        ImageLoader.getInstance().displayImage(callImage, headImage);
        
        // Posts a ConnectMessageEntity of type 101 on the default EventBus, reaching any
        // subscriber registered for that event type.
        ConnectMessageEntity entity = new ConnectMessageEntity();
        entity.setMsgType("101");
        EventBus.getDefault().post(entity);
    }
    
    /**
     * Reads the stored partner and returns without a request when none is stored or it has role 1.
     * Otherwise it records the match with score 0, isPass 3 and the entity's own userid.
     */
    private void requestMarching() { //新增对战信息
        SharedPreferences preferences = getSharedPreferences("marketingCourse", MODE_PRIVATE);
        Gson gson = new Gson();
        String friendJson = preferences.getString("friend", "");
        MarketPersonEntity marketPerson = gson.fromJson(friendJson, MarketPersonEntity.class);
        if (marketPerson == null || marketPerson.getRole() == 1) {
            return;
        }
        Uri.Builder builder = Uri.parse(ServerConfig.saveResultUrl).buildUpon();
        builder.appendQueryParameter("roomid", marketPerson.getRoomid() + "");
        builder.appendQueryParameter("courseid", marketPerson.getCourseid() + "");
        builder.appendQueryParameter("userid", marketPerson.getUserid() + "");
        builder.appendQueryParameter("score", "0");
        builder.appendQueryParameter("isPass", "3");
        builder.appendQueryParameter("partnerid", marketPerson.getPartnerId() + "");
        RequestHelper.getWithMediumTimeout(builder.toString(), "getMarching", new CodeResponseListener(this), new ResponseErrorListener(this));
    }
    
    public void initPage() {
        // 是否打开扬声器
        UCSCall.setSpeakerphone(false);
        // 是否关闭麦克风
        UCSCall.setMicMute(false);
        
        // Speaker off and microphone on are forced before the tone plays, whatever was chosen
        // earlier; the dial broadcast then asks for phoneNum with type 1.
        UCSCall.startCallRinging("dialling_tone.pcm");
        
        Intent intent = new Intent("com.yzx.dial");
        switch (1) {
            case 1:
                sendBroadcast(intent.putExtra("call_uid", phoneNum)
                    .putExtra("type", 1)
                );
                break;
            case 0:
            default:
                break;
            
        }
    }
    
    /**
     * Clearing the field after unregistering turns repeat calls, such as the one from onDestroy,
     * into no-ops instead of an IllegalArgumentException from the framework.
     */
    final void unregisterCallReceiver() {
        if (callStateReceiver != null) {
            unregisterReceiver(callStateReceiver);
            callStateReceiver = null;
        }
    }
    
    @Override
    protected void onDestroy() {
        unregisterCallReceiver();
        super.onDestroy();
    }
}
