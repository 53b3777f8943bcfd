package com.hc360.yellowpage.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * 客户管理界面
 * 
 */
public class CustomerFragment extends Fragment implements View.OnClickListener {

	/** 跟进中、所有列表、待办事项按钮 **/
	private LinearLayout followupLayout, allListLayout, todoLayout;
	/**
	 * Taken from the activity in onCreateView and setUserVisibleHint; onClick relies on it having
	 * been set there first.
	 */
	private FragmentManager fragmentManager;
	/**
	 * Holds the single entry "imei" mapped to the device id, built on each view creation and
	 * attached to every tab-click analytics event.
	 */
	private HashMap<String, String> imeiParams;
	private ImageView addIcon;

	private List<CustomerManage> customerList;
	private CustomerManageDao customerManageDao;
	private CustomerNumDao customerNumDao;
	private TextView searchText;
	private TextView insertContactsText;
	private LinearLayout fragmentMainLayout;

	private ImageView followupIcon;
	private ImageView atozIcon;
	private ImageView todoIcon;
	private TextView followupText;
	private TextView atozText;
	private TextView todoText;
	private RelativeLayout noResultLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_customer_fragment,
				container, false);
		fragmentManager = getActivity().getSupportFragmentManager();
		// The container's fragment lives in the activity's manager, so a re-created view (e.g.
		// after a restore) keeps it; a new one is added only when none is there yet.
		if (fragmentManager.findFragmentById(R.id.ll_fragment_main) == null) {
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			// Follow-up is the tab shown when the container holds no fragment.
			CustomerFollowUpFragment2 flolowupFragment = new CustomerFollowUpFragment2();
			fragmentTransaction.add(R.id.ll_fragment_main, flolowupFragment,
					"flolowup");
			// commitAllowingStateLoss lets this first add go through even after the activity's
			// state has been saved, at the cost of the add possibly being lost on restore.
			fragmentTransaction
					.commitAllowingStateLoss();
		}
		bindViews(view);
		updateTabs(fragmentManager.findFragmentByTag("alllist") != null ? 2
				: fragmentManager.findFragmentByTag("todo") != null ? 3 : 1);
		bindListeners();
		imeiParams = new HashMap<String, String>();
		imeiParams.put("imei", AppUtils.getDeviceId(getActivity()));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 控件初始化
	 * 
	 * @param view
	 */
	private void bindViews(View view) {
		followupLayout = (LinearLayout) view
				.findViewById(R.id.ll_customer_followup);
		allListLayout = (LinearLayout) view
				.findViewById(R.id.ll_customer_alllist);
		todoLayout = (LinearLayout) view.findViewById(R.id.ll_customer_todo);
		fragmentMainLayout = (LinearLayout) view
				.findViewById(R.id.ll_fragment_main);
		addIcon = (ImageView) view.findViewById(R.id.customer_add_iv);// 客户加号
		
		followupText = (TextView) view.findViewById(R.id.tv_followup);
		followupIcon = (ImageView) view.findViewById(R.id.iv_followup);
		atozText = (TextView) view.findViewById(R.id.tv_atoz);
		atozIcon = (ImageView) view.findViewById(R.id.iv_atoz);
		todoText = (TextView) view.findViewById(R.id.tv_todo);
		todoIcon = (ImageView) view.findViewById(R.id.iv_todo);

		noResultLayout = (RelativeLayout) view
				.findViewById(R.id.rl_customer_noresult);
		searchText = (TextView) view.findViewById(R.id.customer_serach_new);
		insertContactsText = (TextView) view
				.findViewById(R.id.customer_insert_contacts);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The getView() check skips calls made before the view exists, which would otherwise reach
		// updateTabs with unbound fields. Each time the screen becomes visible it resets to a
		// fresh follow-up fragment, discarding whichever tab was showing.
		if (isVisibleToUser && getView() != null) {
			fragmentManager = getActivity().getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();

			CustomerFollowUpFragment2 flolowupFragment = new CustomerFollowUpFragment2();
			fragmentTransaction.replace(R.id.ll_fragment_main, flolowupFragment,
					"flolowup");
			fragmentTransaction.commit();
			updateTabs(1);
		}
	}

	/**
	 * 绑定点击事件
	 */
	private void bindListeners() {
		followupLayout.setOnClickListener(this);
		allListLayout.setOnClickListener(this);
		todoLayout.setOnClickListener(this);
		addIcon.setOnClickListener(new AddCustomerClickListener(this));
		searchText.setOnClickListener(new FindCorpClickListener(this));
	}

	/**
	 * 点击事件处理
	 * 
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		// One transaction per click; an id outside the three tabs falls to default, and the
		// transaction is dropped uncommitted.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		switch (view.getId()) {
		
			case R.id.ll_customer_followup:
				CustomerFollowUpFragment2 flolowup = new CustomerFollowUpFragment2();
				// replace removes whatever tab is in the container, so only one child fragment
				// sits there at a time. A new instance is built on every click, even on the tab
				// already shown.
				transaction.replace(R.id.ll_fragment_main,
						flolowup, "flolowup");
				transaction.commit();
				updateTabs(1);
				MobclickAgent.onEvent(getActivity(), "my_customer_Import_Follow_up_click", imeiParams);
				break;
		
			case R.id.ll_customer_alllist:
				CustomerFollowUpFragment cAtoZ = new CustomerFollowUpFragment();
				transaction.replace(R.id.ll_fragment_main, cAtoZ, "alllist");
				transaction.commit();
				updateTabs(2);
				MobclickAgent.onEvent(getActivity(),
						"my_customer_Import_All_customer_click", imeiParams);
				break;
	
			case R.id.ll_customer_todo:
				CustomerFollowUpFragment3 todo = new CustomerFollowUpFragment3();
				transaction.replace(R.id.ll_fragment_main, todo, "todo");
				transaction.commit();
				updateTabs(3);
				MobclickAgent.onEvent(getActivity(),
						"my_customer_Import_todo_click", imeiParams);
				break;
			default:
				break;
		}
	}
	
	/**
	 * 更新tab
	 * 
	 * @param fragmentNum
	 */
	private void updateTabs(int fragmentNum) {
		// The selected tab gets white text, the "_w" icon variant and background 0xFF8AACCC. The
		// other two get 0xFF666666 text, the plain icon and 0xFFF4F4F4. Values other than 1 to 3
		// change nothing.
		switch (fragmentNum) {
		case 1:
			todoText.setTextColor(0xFF666666);
			atozText.setTextColor(0xFF666666);
			followupText.setTextColor(0xFFFFFFFF);
			followupIcon.setImageResource(R.drawable.icon_followup_w);
			atozIcon.setImageResource(R.drawable.icon_atoz);
			todoIcon.setImageResource(R.drawable.icon_todo);
			followupLayout.setBackgroundColor(0xFF8AACCC);
			allListLayout.setBackgroundColor(0xFFF4F4F4);
			todoLayout.setBackgroundColor(0xFFF4F4F4);
			break;
		case 2:
			todoText.setTextColor(0xFF666666);
			atozText.setTextColor(0xFFFFFFFF);
			followupText.setTextColor(0xFF666666);
			followupIcon.setImageResource(R.drawable.icon_followup);
			atozIcon.setImageResource(R.drawable.icon_atoz_w);
			todoIcon.setImageResource(R.drawable.icon_todo);
			followupLayout.setBackgroundColor(0xFFF4F4F4);
			allListLayout.setBackgroundColor(0xFF8AACCC);
			todoLayout.setBackgroundColor(0xFFF4F4F4);
			break;
		case 3:
			todoText.setTextColor(0xFFFFFFFF);
			atozText.setTextColor(0xFF666666);
			followupText.setTextColor(0xFF666666);
			followupIcon.setImageResource(R.drawable.icon_followup);
			atozIcon.setImageResource(R.drawable.icon_atoz);
			todoIcon.setImageResource(R.drawable.icon_todo_w);
			followupLayout.setBackgroundColor(0xFFF4F4F4);
			allListLayout.setBackgroundColor(0xFFF4F4F4);
			todoLayout.setBackgroundColor(0xFF8AACCC);
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
