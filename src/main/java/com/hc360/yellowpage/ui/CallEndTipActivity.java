/*
 * Dialog-like screen shown after a call that lets the user mark the called company with one
 * customer status label. setLayout reads the company, phone and call time from the intent and
 * looks up the locally stored customer to preselect its current tag. initViews builds a
 * single-choice list from ServerConfig.customerStatusLabels, and separate click listeners handle
 * choosing, saving and dismissing. uploadCustomerTag packs the customer, its stored contact
 * numbers and its recorded actions into JSON and posts it, with success and failure handled by
 * listener classes.
 */
package com.hc360.yellowpage.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.AddressEntity;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.entity.PersonTag;
import com.hc360.yellowpage.entity.PersonTagAction;
import com.hc360.yellowpage.entity.PersonTagContact;
import com.hc360.yellowpage.entity.PersonTagRemark;
import com.hc360.yellowpage.ormlite.Action;
import com.hc360.yellowpage.ormlite.ActionDao;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.CustomerNum;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：打电话后的备注界面
 */
public class CallEndTipActivity extends ActivityBase {

	private RelativeLayout parentLayout;
	private ListView optionList;
	private TextView rememberView;
	private TextView titleView;
	private TextView saveView;
	CompanyInfoEntity companyInfo;
	String phone;
	String callTime;
	ArrayList<AddressEntity> addresses;
	private TextView noRememberView;

	SharedPreferences preferences;
	private CustomerManageDao customerDao;
	private CustomerManage customer;
	private int tagIndex;
	private List<CustomerManage> customerList;
	HashMap<String, String> params;
	ActionDao actionDao;
	CustomerManage pendingCustomer;

	@Override
	void setLayout() {
		setContentView(R.layout.callendremember_layout);
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		getWindow().setGravity(Gravity.CENTER);
		// companyInfo is dereferenced straight away, so the corpInfo extra must be present.
		companyInfo = (CompanyInfoEntity) getIntent().getSerializableExtra(
				"corpInfo");
		phone = getIntent().getStringExtra("phone");
		callTime = getIntent().getStringExtra("time");
		addresses = AppUtils.parseAddressList(companyInfo
				.getSearchResultfoText());
		preferences = getSharedPreferences("remember", MODE_PRIVATE);
		// 查询当前客户在本地标记的标签
		customerDao = new CustomerManageDao(this);
		// Local customer records are keyed by the company id with "1" in front; when several
		// match, only the first is used.
		customerList = customerDao.getCustomerByid("1" + companyInfo.getSearchResultfoId());
		if(customerList.size()>0)
			customer = customerList.get(0);
		if (customer != null) {
			// The stored tag is a label index held as text: "3" gives tagIndex 3, an empty tag
			// gives 0, and non-numeric text throws NumberFormatException. With no stored customer,
			// tagIndex keeps its default of 0.
			if (!TextUtils.isEmpty(customer.getTag()))
				tagIndex = Integer.parseInt(customer.getTag());
			else
				tagIndex = 0;
		}

	}

	@Override
	void initViews() {
		optionList = (ListView) findViewById(R.id.calltip_listview);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("标记" + companyInfo.getSearchResultfoTitle() + "为：");
		/** 选项列表填充 **/
		optionAdapter = new TagOptionAdapter();
		/** 指定状态数据 **/
		checkedStates = new Boolean[ServerConfig.customerStatusLabels.length];
		// When tagIndex is in range exactly one entry is true: with 4 labels and tagIndex 2 the
		// states are false, false, true, false. An index out of range leaves nothing checked.
		for (int i = 0; i < checkedStates.length; i++) {
			if (i == tagIndex)
				checkedStates[i] = true;
			else
				checkedStates[i] = false;
		}
		optionList.setAdapter(optionAdapter);
		saveView = (TextView) findViewById(R.id.tv_callend_save);
		noRememberView = (TextView) findViewById(R.id.callend_noremeber);
		preferences.getInt("iscall", 0);
		findViewById(R.id.white_divider).setVisibility(View.VISIBLE);
	}

	@Override
	public void finish() {
		super.finish();
		// Plays the slide animation on every close, whichever listener calls finish.
		overridePendingTransition(R.anim.aty_translate_in,
				R.anim.aty_translate_out);
	}

	@Override
	void bindListeners() {
		// 取消标记该公司
		noRememberView.setOnClickListener(new CloseTipClickListener(this));
		// 保存
		saveView.setOnClickListener(new MarkSuccessClickListener(this));
	}

	@Override
	void loadData() {
		parentLayout = (RelativeLayout) findViewById(R.id.call_parent);
		// A tap on the outer layout closes the screen with the exit animation.
		parentLayout.setOnClickListener(new ExitAnimClickListener(this));
		optionList.setOnItemClickListener(new TagItemClickListener(this));
		rememberView = (TextView) findViewById(R.id.calltip_remember);
		rememberView.setOnClickListener(new RemindClickListener(this));
	}

	/**
	 * 上传客户标签
	 */
	final void uploadCustomerTag(CustomerManage customer, String tag) {
		try {
			CustomerNumDao customerNumDao = new CustomerNumDao(this);
			ActionDao actionDao = new ActionDao(this);
			List<PersonTag> syncData = new ArrayList<>();
			// One PersonTag describes the customer, so the uploaded list always holds exactly one
			// item.
			PersonTag tagItem = new PersonTag();
			tagItem.setPhone(AppInfo.deviceId);
			tagItem.setCorpid(customer.getCorpid());
			tagItem.setName(customer.getName());
			tagItem.setTagdate(customer.getTagdate() + "");
			tagItem.setTagphone(customer.getTagphone());
			tagItem.setTag(customer.getTag());
			tagItem.setCmid(customer.getCmid());
			tagItem.setSelfdata1(customer.getSelfdata1());
			tagItem.setSelfdata2("2");

			new ArrayList<>();

			List<PersonTagContact> contacts = new ArrayList<>();
			// 通讯记录添加到发送数据中
			List<CustomerNum> numsList = customerNumDao.getNumListByCmid(customer.getCmid());
			for (int i = 0; i < numsList.size(); i++) {
				PersonTagContact item = new PersonTagContact();
				item.setCmid(customer.getCmid());
				item.setCreatetime(numsList.get(i).getCreatetime());
				item.setCid(numsList.get(i).getId());
				item.setName(numsList.get(i).getName());
				item.setPhone(numsList.get(i).getPhone());
				contacts.add(item);
			}
			tagItem.setNewcontact( contacts);

			List<PersonTagAction> actions = new ArrayList<>();
			ArrayList<PersonTagRemark> remarks = new ArrayList<>();
			// Actions are looked up by the signed company id rather than by the cmid, but each
			// copy is stamped with the customer's cmid.
			List<Action> actionList = actionDao.GetActionByCmid(AppUtils.md5SignedId(this,companyInfo));
			for (int i = 0; i < actionList.size(); i++) {
				PersonTagAction action = new PersonTagAction();
				action.setCreatetime(actionList.get(i).getTime() + "");
				action.setCid(actionList.get(i).getId() + "");
				action.setCmid(customer.getCmid());
				action.setName(actionList.get(i).getName());
				action.setAction(actionList.get(i).getContent());
				actions.add(action);
			}

			// Remarks are always sent as an empty list.
			tagItem.setNewremark(remarks);
			tagItem.setAction(actions);

			syncData.add(tagItem);

			// The list is serialized with the PersonTagListType type and URL-encoded as UTF-8,
			// then RC4-encrypted into the personTag form field.
			String SyncStr = URLEncoder.encode(
					new Gson().toJson(syncData, new PersonTagListType(this)
							.getType()), "UTF-8");

			// 组装发送数据
			String url = ServerConfig.newPersonTagUrl;

			Uri.Builder builder = Uri.parse(url).buildUpon();
			builder.appendQueryParameter("personTag",
					RC4Utils.encrypt(SyncStr));

			// 添加参数
			Map<String, String> map = new HashMap<String, String>();
			// The POST goes to the plain URL, with personTag and tag carried in the form body.
			map.put("personTag", RC4Utils.encrypt(SyncStr));
			map.put("tag", tag);
			// 发送数据
			RequestHelper.postWithParams(url, map, "customerupdata",
					new CustomerSyncSuccessListener(this, customer),
					new CustomerSyncErrorListener(this, customer, syncData));
		} catch (Exception e) {
			// An exception is only printed, so a failure before the request is sent reaches
			// neither listener.
			e.printStackTrace();
		}
	}

	// 选中的标签
	int selectedTag = 0;
	TagOptionAdapter optionAdapter;
	// 需要选择的状态值
	Boolean[] checkedStates;

	/**
	 * Adapter over the status labels. Each row reads checkedStates when it is drawn, so the list
	 * shows a change to that array only after it redraws.
	 */
	@SuppressWarnings("ResourceType")
	public class TagOptionAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return ServerConfig.customerStatusLabels.length;
		}

		@Override
		public Object getItem(int position) {
			return ServerConfig.customerStatusLabels[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View contentView,
				ViewGroup parent) {
			ViewHolder holder;
			// Rows are reused through the ViewHolder kept in the view's tag, so every call sets
			// both the text colour and the check visibility; otherwise a reused row would keep its
			// previous state.
			if (contentView == null) {
				holder = new ViewHolder();
				contentView = LayoutInflater.from(CallEndTipActivity.this)
						.inflate(R.layout.endcall_item, null);
				holder.nameView = (TextView) contentView
						.findViewById(R.id.endcall_name);
				holder.checkView = (TextView) contentView
						.findViewById(R.id.endcall_ischeck);
				contentView.setTag(holder);
			} else {
				holder = (ViewHolder) contentView.getTag();
			}
			holder.nameView.setText(ServerConfig.customerStatusLabels[position]);
			if (checkedStates[position]) {
				holder.nameView.setTextColor(Color.parseColor("#f37154"));
				holder.checkView.setVisibility(View.VISIBLE);
			} else {
				holder.nameView.setTextColor(Color.parseColor("#282725"));
				holder.checkView.setVisibility(View.GONE);
			}
			return contentView;
		}

		class ViewHolder {
			TextView nameView;
			TextView checkView;
		}
	}

}
