package com.hc360.yellowpage.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.TabFragmentAdapter;
import com.hc360.yellowpage.fragment.FollowedQuestionsFragment;
import com.hc360.yellowpage.fragment.QuestionsWithMeFragment;

import java.util.ArrayList;

/**
 * 我的解答: 两个问题列表页签, 游标随页面移动
 */
public class MySolveActivity extends FragmentActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private View cursorView;
    private TextView[] tabs = new TextView[2];
    private int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysolve);
        findViewById(R.id.ll_back_btn).setOnClickListener(this);
        tabs[0] = (TextView) findViewById(R.id.mysolve_tab1_tv);
        tabs[1] = (TextView) findViewById(R.id.mysolve_tab2_tv);
        tabs[0].setOnClickListener(this);
        tabs[1].setOnClickListener(this);
        cursorView = findViewById(R.id.mysolve_cursor_iv);
        cursorView.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels / 2;
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(FollowedQuestionsFragment.newInstance());
        fragments.add(QuestionsWithMeFragment.newInstance());
        viewPager = (ViewPager) findViewById(R.id.mysolve_pager);
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new MySolvePageChangeListener(this));
        updateTabColor(0);
    }

    @Override
    public void onClick(View v) {
        if (v == tabs[0]) {
            viewPager.setCurrentItem(0);
        } else if (v == tabs[1]) {
            viewPager.setCurrentItem(1);
        } else {
            finish();
        }
    }

    final void animateCursor(int tabPos) {
        int tabWidth = getResources().getDisplayMetrics().widthPixels / 2;
        TranslateAnimation animation = new TranslateAnimation(currentTab * tabWidth, tabPos * tabWidth, 0, 0);
        currentTab = tabPos;
        animation.setFillAfter(true);
        animation.setDuration(200);
        cursorView.startAnimation(animation);
    }

    final void updateTabColor(int tabPos) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == tabPos ? Color.parseColor("#ff6600") : Color.parseColor("#738698"));
        }
    }
}
