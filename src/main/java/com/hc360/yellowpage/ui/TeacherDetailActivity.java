/*
 * Shows one teacher's detail screen as three swipeable tabs, each a fragment built with the same
 * user id. onCreate reads the "userid" and "name" extras and then calls initViews, initViewPager,
 * initSlideWidths and initListeners in that order, because each step uses views or widths that the
 * one before it set up. Tapping a tab label selects that page in the ViewPager and shows or hides
 * the title-bar text and the bottom bar for that tab. moveCursor slides the cursor view between
 * the three tab positions and records the new tab in currentTab, so the next animation knows where
 * to start.
 */
package com.hc360.yellowpage.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.TabFragmentAdapter;
import com.hc360.yellowpage.fragment.TeacherEvaluateFragment;
import com.hc360.yellowpage.fragment.TeacherHomeFragment;
import com.hc360.yellowpage.fragment.TeacherPhotoFragment;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailActivity extends FragmentActivity implements View.OnClickListener
{

	 private LinearLayout backLayout,tabContainer;
	
	 private TextView titleView,rightTitleView,mainPageTab,photoTab,talkTab,cursorView;
	 
	 private ViewPager viewPager;
	 
	 private CustomerManageDao customerDao;  
	 private List<CustomerManage> listData;
	 
	 private String userId,userName,customerName;
	 private ArrayList<Fragment> fragmentList;
	 private RelativeLayout bottomBar;
	 
	 /**
	  * One third of the screen width, in pixels; cursor positions are whole multiples of it.
	  */
	 private int tabWidth;

	 private int slideWidth,doubleTabWidth,startOffset;
	 /**
	  * Index of the tab the cursor now sits on; moveCursor reads it to pick the animation's start
	  * x and then overwrites it.
	  */
	 private int currentTab = 0;

	@Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		 super.onCreate(savedInstanceState);
	     setContentView(R.layout.activity_teacherdetail_layout);
	     // Read before initViews, because initViews puts userName into the title.
	     userId=getIntent().getStringExtra("userid");
	     userName=getIntent().getStringExtra("name");
	     
	    // Must run first: initViewPager and initListeners use the viewPager field that initViews
	    // finds.
	    initViews();
		initViewPager();
	
		initSlideWidths();
		initListeners();
	
	     
	}


	 private void initViewPager()
	{
		fragmentList = new ArrayList<Fragment>();

		// Fragment order sets the page index: 0 is home, 1 is photos and 2 is evaluations, the
		// same indices onClick and moveCursor use.
		Fragment lifeFragment = TeacherHomeFragment.newInstance(userId);
		Fragment mealFragment = TeacherPhotoFragment.newInstance(userId);
		Fragment transFragment = TeacherEvaluateFragment.newInstance(userId);
		
		fragmentList.add(lifeFragment);
		fragmentList.add(mealFragment);
		fragmentList.add(transFragment);

		FragmentManager fm = getSupportFragmentManager();
		TabFragmentAdapter mAdapter = new TabFragmentAdapter(fm, fragmentList);
		viewPager.setAdapter(mAdapter);
		
		viewPager.setCurrentItem(0);
	}

 

	private void initSlideWidths()
	{
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		int width = displayMetrics.widthPixels;
		
		slideWidth=width/3;
		// Example: a 1080 px wide screen gives tabWidth 360 and doubleTabWidth 720, so the cursor
		// rests at x 0, 360 or 720.
		tabWidth = width/3;   
		doubleTabWidth = tabWidth*2;
		startOffset = 0 ;    
	}

	private void initListeners()
	{
		viewPager.addOnPageChangeListener(new TeacherDetailPageListener(this));
	}




	/**
	 * TranslateAnimation offsets are relative to the view's laid-out position, so each start x
	 * must equal where the last animation left the cursor (currentTab * tabWidth). Example: moving
	 * from tab 2 to tab 1 animates from 720 to 360 on a 1080 px screen. The Y values stay 0, so
	 * the cursor moves only sideways.
	 */
	final void moveCursor(int moveIndex)
	{
		Animation animation = null;
		switch (moveIndex)
		{
		case 0 : 
			
			if (currentTab == 1)
			{
				animation = new TranslateAnimation(tabWidth, 0, 0, 0);
			}
			else if (currentTab == 2)
			{
				animation = new TranslateAnimation(
						doubleTabWidth, 0, 0, 0);
			}
			break;
		case 1:
			
			if (currentTab == 0)
			{
				animation = new TranslateAnimation(
						startOffset, tabWidth, 0, 0);
				// Y轴不进行移动
			}
			else if (currentTab == 2)
			{
				animation = new TranslateAnimation(
						doubleTabWidth, tabWidth, 0, 0);
				// Y轴不进行移动
			}
			break;

		case 2:
			if (currentTab == 0)
			{
				animation = new TranslateAnimation(
						startOffset, doubleTabWidth, 0, 0);
			}
			else if (currentTab == 1)
			{
				animation = new TranslateAnimation(tabWidth, doubleTabWidth, 0, 0);
			}
			
			break;
		default:
			break;
		}

		// Recorded before the animation starts, so a later call works out its origin from the
		// target of this one.
		currentTab = moveIndex;

		// Without fill-after the view would jump back to x 0 once the animation ends, because the
		// animation never changes its layout position.
		animation.setFillAfter(true);// true:图片停在动画结束位置
		animation.setDuration(200);// 设置动画的持续时间
		cursorView.startAnimation(animation);
	}

	 void initViews()
	{
		backLayout=(LinearLayout)findViewById(R.id.ll_back_btn) ;
		backLayout.setOnClickListener(this);
		
		titleView=(TextView)findViewById(R.id.ll_title);
		titleView.setText(userName);
		
		rightTitleView=(TextView)findViewById(R.id.title_right_tv) ;
		rightTitleView.setText("");
		
		mainPageTab=(TextView)findViewById(R.id.mainpage) ;
		mainPageTab.setOnClickListener(this);
		
		photoTab=(TextView)findViewById(R.id.photo) ;
		photoTab.setOnClickListener(this);
		
		talkTab=(TextView)findViewById(R.id.talk) ;
		talkTab.setOnClickListener(this);
	
		cursorView=(TextView)findViewById(R.id.cursor) ;
		cursorView.setOnClickListener(this);
		
        viewPager=(ViewPager)findViewById(R.id.vPager);
        viewPager.setOnClickListener(this);
		
		 bottomBar=(RelativeLayout)findViewById(R.id.rl_title_bootom);
		

	}
	 

	

	/**
	 * The tab labels only change the ViewPager page and title-bar state. The right title text
	 * shows only on the evaluation tab, and the bottom bar only on the home tab.
	 */
	@Override
	public void onClick(View view)
	{

		switch (view.getId())
		{
		

		case R.id.ll_back_btn:  
			finish();
			break;
			
		case R.id.mainpage:
			viewPager.setCurrentItem(0);
			rightTitleView.setVisibility(View.GONE);
			bottomBar.setVisibility(View.VISIBLE);
			break;
		case R.id.photo:
			viewPager.setCurrentItem(1);
		    rightTitleView.setVisibility(View.GONE);
		    bottomBar.setVisibility(View.GONE);
			break;
		case R.id.talk:
			viewPager.setCurrentItem(2);
			rightTitleView.setVisibility(View.VISIBLE);
		    bottomBar.setVisibility(View.GONE);
			break;
		
		

		default:
			break;
		}

	

	}
	 
}
