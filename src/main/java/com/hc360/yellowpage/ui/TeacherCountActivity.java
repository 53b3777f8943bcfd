/*
 * Statistics screen with two tabs, each backed by a fragment shown in one container. initData does
 * all view lookups and click wiring, then selects the first tab; initViews and initListeners are
 * empty. selectTab clears both tab styles, hides every fragment that exists, and highlights the
 * chosen tab. It then adds that tab's fragment on first use or shows it on later visits, all in
 * one committed transaction.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.fragment.ClassesFragment;
import com.hc360.yellowpage.fragment.FragmentActivityBase;
import com.hc360.yellowpage.fragment.UserFragment;

public class TeacherCountActivity extends FragmentActivityBase implements View.OnClickListener{

	private LinearLayout backLayout;
	private TextView titleText,rightTitleText,countTimeText,countDividerText,orderClassText,passClassText,userTabButton,classesTabButton;
	private FragmentManager fragmentManager;
	private UserFragment userFragment;
	private ClassesFragment classesFragment;
	@Override
	public void initLayout() {
		setContentView(R.layout.activity_count_layout);

	}

	@Override
	public void initViews() {

	}

	@Override
	public void initListeners() {

	}

	@Override
	public void initData() {
		backLayout=(LinearLayout) findViewById(R.id.ll_back_btn);
		backLayout.setOnClickListener(this);
		titleText=(TextView) findViewById(R.id.ll_title);
		titleText.setOnClickListener(this);
		titleText.setText("统计");
		rightTitleText=(TextView) findViewById(R.id.title_right_tv);
		rightTitleText.setOnClickListener(this);
		rightTitleText.setText("");
		countTimeText=(TextView) findViewById(R.id.count_time_tv);
		countTimeText.setOnClickListener(this);
		countDividerText=(TextView) findViewById(R.id.count_divider_tv);
		countDividerText.setOnClickListener(this);
		
		orderClassText=(TextView) findViewById(R.id.count_orderclass_tv);
		orderClassText.setOnClickListener(this);
		passClassText=(TextView) findViewById(R.id.count_passclass_tv);
		passClassText.setOnClickListener(this);
		
		userTabButton=(TextView) findViewById(R.id.btn_user);
		userTabButton.setOnClickListener(this);
		classesTabButton=(TextView) findViewById(R.id.btn_classes);
		classesTabButton.setOnClickListener(this);
		fragmentManager=getSupportFragmentManager();
		// Looking fragments up by the same tags that selectTab uses picks up any the fragment
		// manager already holds, for example after the activity is recreated. Those are then shown
		// rather than added a second time.
		userFragment=(UserFragment) fragmentManager.findFragmentByTag("user");
		classesFragment=(ClassesFragment) fragmentManager.findFragmentByTag("classes");
		selectTab(0);
	}

	@Override
	public void onClick(View v) {
		// Only back and the two tab ids are handled; clicks on the other views given this listener
		// fall through the switch and do nothing.
		switch(v.getId()){
		
		case R.id.ll_back_btn:
			finish();
			break;
		case R.id.btn_user:
			selectTab(0);
			break;
		case R.id.btn_classes:
			selectTab(1);
			break;
		}
	}
	private void selectTab(int indedx){
		resetTabs();
		FragmentTransaction transaction=fragmentManager.beginTransaction();
			// Example: with the user tab showing, tapping classes hides the user fragment;
			// classesFragment is null, so it is added with tag "classes". Tapping user later hides
			// both fragments and shows the existing user fragment.
			hideFragments(transaction);
			// Index 0 is the user tab and 1 the classes tab; any other index leaves both fragments
			// hidden and neither tab highlighted.
			switch(indedx){
			case 0:
				userTabButton.setTextColor(Color.WHITE);
				userTabButton.setBackgroundColor(Color.parseColor("#697d91"));
				if(userFragment==null){
					userFragment=new UserFragment();
					transaction.add(R.id.ll_countfragment_main, userFragment, "user");
				}else{
					transaction.show(userFragment);
				}
				break;
			case 1:
				classesTabButton.setTextColor(Color.WHITE);
				classesTabButton.setBackgroundColor(Color.parseColor("#697d91"));
				if(classesFragment==null){
					classesFragment=new ClassesFragment();
					transaction.add(R.id.ll_countfragment_main, classesFragment, "classes");
				}else{
					transaction.show(classesFragment);
				}
				break;
			}
			transaction.commit();
	}
	private void hideFragments(FragmentTransaction transaction){
		if(userFragment!=null){
			transaction.hide(userFragment);
		}
		if(classesFragment!=null){
			transaction.hide(classesFragment);
		}
	}
	private void resetTabs(){
		// Resource 0 removes the background, undoing the #697d91 highlight, and the text goes back
		// to #738698.
		userTabButton.setBackgroundResource(0);
		classesTabButton.setBackgroundResource(0);
		userTabButton.setTextColor(Color.parseColor("#738698"));
		classesTabButton.setTextColor(Color.parseColor("#738698"));
	}
}
