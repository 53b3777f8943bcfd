/*
 * Shows the user's own posts under two tabs, swapping between fragments inside one container.
 * initViews sets up the title bar and tabs, looks for fragments left by an earlier instance under
 * the tags "send" and "reply", and opens tab 0. Each tab switch resets both tab colors, hides any
 * existing fragment, highlights the chosen tab, and either adds its fragment the first time or
 * shows it again, all in one transaction.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.fragment.FragmentActivityBase;
import com.hc360.yellowpage.fragment.HotFeedFragment;
import com.hc360.yellowpage.fragment.LatestFeedFragment;

/**
 * 发帖与回帖
 */
public class PersonCenterMyFeedActivity extends FragmentActivityBase implements View.OnClickListener{
	private LinearLayout backButton;//返回按钮
	private TextView titleText;//发、回帖类型标题
	private TextView rightText;//发、回帖类型右功能
	private TextView sendTab;//发帖标签
	private TextView replyTab;//回帖标签
	private LinearLayout contentLayout;//整个布局
	private FragmentManager fragmentManager;//Fragment管理对象
	private LatestFeedFragment sendFragment;//发帖标签下内容
	private HotFeedFragment replyFragment;//回帖标签下内容
	
	@Override
	public void initLayout() {
		setContentView(R.layout.activity_myfeed_layout);
	}

	@Override
	public void initData() {}

	@Override
	public void initListeners() {}

	@Override
	public void initViews() {
		backButton = (LinearLayout) findViewById(R.id.ll_back_btn);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.ll_title);
		titleText.setOnClickListener(this);
		titleText.setText("你的帖子");
		rightText = (TextView) findViewById(R.id.title_right_tv);
		rightText.setOnClickListener(this);
		rightText.setText("");
		sendTab = (TextView) findViewById(R.id.myfeed_send_tv);
		sendTab.setOnClickListener(this);
		replyTab = (TextView) findViewById(R.id.myfeed_reply_tv);
		replyTab.setOnClickListener(this);
		fragmentManager = getSupportFragmentManager();
		// Looking up by tag lets a recreated activity reuse fragments the manager already holds
		// instead of adding copies.
		sendFragment = (LatestFeedFragment) fragmentManager.findFragmentByTag("send");
		replyFragment = (HotFeedFragment) fragmentManager.findFragmentByTag("reply");
		selectTab(0);
	}

	/**
	 * 根据传入的index参数来设置选中的tab页。
	 * @param index
	 */
	private void selectTab(int index) {
		resetTabColors();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// Hiding first means only the chosen fragment is visible after commit; an index other than
		// 0 or 1 leaves both hidden.
		hideFragments(fragmentTransaction);
		switch(index){
		case 0: 
			sendTab.setTextColor(Color.parseColor("#f26341"));
			if(sendFragment==null){
				sendFragment = new LatestFeedFragment();
				// The tag given here is the one initViews searches for, so both must stay the
				// same.
				fragmentTransaction.add(R.id.ll_myfeedfragment_main, sendFragment, "send");
			}
			else{
				fragmentTransaction.show(sendFragment);
			}
			break;
		case 1:
			replyTab.setTextColor(Color.parseColor("#f26341"));
			if(replyFragment==null){
				replyFragment = new HotFeedFragment();
				fragmentTransaction.add(R.id.ll_myfeedfragment_main, replyFragment, "reply");
			}
			else{
				fragmentTransaction.show(replyFragment);
			}
			break;
		default:
			break;
		}
		// Hiding, adding and showing take effect together when this transaction is committed.
		fragmentTransaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		// Clicks on the title and right text have no case and fall through to default.
		switch(v.getId()){
		case R.id.ll_back_btn:
			finish();
			break;
		case R.id.myfeed_send_tv: 
			selectTab(0);
			break;
		case R.id.myfeed_reply_tv:
			selectTab(1);
			break;
		default:
			break;
		}
	}

	/**
	 * 隐藏所有的fragment
	 * @param fragmentTransaction Fragment事务
	 */
	private void hideFragments(FragmentTransaction fragmentTransaction){
		if(sendFragment!=null){
			fragmentTransaction.hide(sendFragment);
		}
		if(replyFragment!=null){
			fragmentTransaction.hide(replyFragment);
		}
	}
	
	/**
	 * 清除tab页的颜色
	 */
	private void resetTabColors(){
		sendTab.setTextColor(Color.parseColor("#7c7c7c"));
		replyTab.setTextColor(Color.parseColor("#7c7c7c"));
	}
}
