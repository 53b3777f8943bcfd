package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;

/**
 * 我的声音: 说说与练习的人数和头像
 */
public class MySoundActivity extends Activity implements View.OnClickListener {
    TextView peopleNumText1, peopleNumText2;
    MySoundTalkAdapter adapter1;
    MySoundExerciseAdapter adapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysound);
        findViewById(R.id.ll_back_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.ll_title)).setText("我的声音");
        peopleNumText1 = (TextView) findViewById(R.id.mysound_talk_num_tv);
        peopleNumText2 = (TextView) findViewById(R.id.mysound_exercise_num_tv);
        adapter1 = new MySoundTalkAdapter(this, this, R.layout.item_mysound_user);
        adapter2 = new MySoundExerciseAdapter(this, this, R.layout.item_mysound_user);
        ((GridView) findViewById(R.id.mysound_talk_grid)).setAdapter(adapter1);
        ((GridView) findViewById(R.id.mysound_exercise_grid)).setAdapter(adapter2);
        Uri.Builder b = Uri.parse(ServerConfig.userTalkIndexUrl).buildUpon();
        b.appendQueryParameter("userid", getIntent().getIntExtra("userId", 0) + "");
        RequestHelper.getWithMediumTimeout(b.toString(), "getTeacherInfo", new MySoundResponseListener(this), new MySoundErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
