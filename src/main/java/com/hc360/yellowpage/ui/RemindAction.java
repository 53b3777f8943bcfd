/*
 * Lets the user pick a follow-up action and a reminder time for a customer, writes the reminder
 * into the device calendar, and sends customer and action records to a server. setLayout reads the
 * launch intent in one of two modes keyed by the "tag" extra. initViews fills the action and time
 * grids, and bindListeners attaches the save handler that matches the mode. The upload methods
 * build entity objects, serialize them with Gson, URL-encode and encrypt the JSON, and post it
 * through RequestHelper with result listeners.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ActionRemindAdapter;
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
import com.hc360.yellowpage.view.ActionPopupWindow;
import com.hc360.yellowpage.view.MyGridview;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class RemindAction extends ActivityBase {
	// 事件提醒
	private MyGridview timeGrid;
	private GridView actionGrid;
	ActionRemindAdapter timeAdapter;
	ActionRemindAdapter actionAdapter;
	// 系统日历、事件、提醒的地址
	private static String calendarsUrl = "";
	private static String eventsUrl = "";
	private static String remindersUrl = "";
	static {
		// Build.VERSION.SDK is the platform level as a string. Level 8 and above use the
		// com.android.calendar authority, and older systems use the bare calendar one.
		if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
			calendarsUrl = "content://com.android.calendar/calendars";
			eventsUrl = "content://com.android.calendar/events";
			remindersUrl = "content://com.android.calendar/reminders";
		} else {
			calendarsUrl = "content://calendar/calendars";
			eventsUrl = "content://calendar/events";
			remindersUrl = "content://calendar/reminders";
		}
	}

	ArrayList<String> timeLabels;// 提醒时间

	ArrayList<String> actionLabels;// 动作
	ActionPopupWindow dialog;
	String time;

	String resultTime;// 计算出的提醒时间
	String customTime;
	String alarmDate;
	int position;

	LinearLayout topLayout;
	CompanyInfoEntity corpInfo;
	String extraText;
	private String pendingTag;
	private String tag;
	String cmid;
	String extraValue;
	String customerName;
	String phone;
	CustomerManage customer;
	EditText remarkInput;
	ArrayList<AddressEntity> addresses;
	private TextView saveButton;
	private CustomerManageDao customerManageDao;

	ActionDao actionDao;
	private LinearLayout backLayout;
	/**
	 * 设置当前页面亮度
	 * 
	 * @param activity
	 * @param alpha
	 */
	public static void setWindowAlpha(Activity activity, float alpha) {
		// Alpha applies to the whole window, from 0 (transparent) to 1 (opaque), and takes effect
		// when the attributes are set back.
		WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
		attributes.alpha = alpha;
		activity.getWindow().setAttributes(attributes);
	}

	@Override
	void setLayout() {
		setContentView(R.layout.activity_remindaction_layout);
		// The tag "addaction" selects add-action mode with the cmid, name and phone extras. Any
		// other value, including none, selects the default mode.
		tag = getIntent().getStringExtra("tag");
		if (!TextUtils.isEmpty(tag) && "addaction".equals(tag)) {
			cmid = getIntent().getStringExtra("cmid");
			customerName = getIntent().getStringExtra("name");
			phone = getIntent().getStringExtra("phone");
			this.corpInfo = (CompanyInfoEntity) getIntent().getSerializableExtra("corpInfo");
		} else {
			position = getIntent().getIntExtra("pos", 0);
			corpInfo = (CompanyInfoEntity) getIntent().getSerializableExtra("corpInfo");
			phone = getIntent().getStringExtra("phone");
			time = getIntent().getStringExtra("time");
			customerManageDao = new CustomerManageDao(this);
			// Default mode needs the corpInfo extra, because its search text is parsed into the
			// address list right away.
			addresses = AppUtils.parseAddressList(corpInfo.getSearchResultfoText());
		}
		// One popup is created for this screen and reused, and its dismiss listener runs each time
		// it closes.
		dialog = new ActionPopupWindow(this);
		dialog.setOnDismissListener(new RemindDismissListener(this));
		MobclickAgent.onEvent(this, "my_customer_Import_actio");
	}

	@Override
	void initViews() {
		saveButton = (TextView) findViewById(R.id.icon_save);
		actionGrid = (MyGridview) findViewById(R.id.aty_remindaction_gv);
		timeGrid = (MyGridview) findViewById(R.id.aty_remindtime_gv);
		topLayout = (LinearLayout) findViewById(R.id.atyremid_ll_top);
		backLayout = (LinearLayout) findViewById(R.id.ll_setingback_btn);
		actionLabels = new ArrayList<String>();
		actionLabels.add("打电话");
		actionLabels.add("发短信");
		actionLabels.add("约见面");
		actionLabels.add("自定义");
		// The order of these labels defines the indices that insertCalendarEvent reads through
		// actionAdapter.getSelectedPosition() for the event title and description.
		actionAdapter = new ActionRemindAdapter(this, actionLabels, 1);
		actionGrid.setAdapter(actionAdapter);
		actionAdapter.setListener(new AddActionDialogCallback(this));
		timeLabels = new ArrayList<String>();
		// The first five time labels follow the order of the cases 0 to 4 in computeReminderTime;
		// the custom entry at index 5 has no case there.
		timeLabels.add("1小时后");
		timeLabels.add("明天9点");
		timeLabels.add("明天15点");
		timeLabels.add("后天9点");
		timeLabels.add("后天15点");
		timeLabels.add("自定义");
		timeAdapter = new ActionRemindAdapter(this, timeLabels, 2);
		timeGrid.setAdapter(timeAdapter);
		timeAdapter.setListener(new ActionPopupCallback(this));

	}

	@Override
	void bindListeners() {

		backLayout.setOnClickListener(new RemindFinishClickListener(this));

		// Uses the same mode test as setLayout, so the save handler matches the extras that were
		// read.
		if (!TextUtils.isEmpty(tag) && "addaction".equals(tag)) {
			saveButton.setOnClickListener(new RemindSaveClickListener(this));
		} else {
			saveButton.setOnClickListener(new CustomerSaveClickListener(this));
		}
	}

	@Override
	void loadData() {
		
	}

	/**
	 * Returns the reminder time as text in the yyyy年MM月dd日HH时mm分 pattern that insertCalendarEvent
	 * parses, and also stores it in resultTime. A flag outside 0 to 4 leaves resultTime unchanged
	 * and returns its previous value, which is null before any successful call.
	 */
	public String computeReminderTime(int flag) {
		Time now = new Time("GMT+8");
		now.setToNow();
		Date nowDate = new Date();
		Calendar nowCalendar = Calendar.getInstance();
		// CurrentHour is the 24-hour value, while the cases below set the 12-hour HOUR field. The
		// lenient Calendar resolves HOUR within the current AM/PM half and rolls overflow into
		// later days.
		int CurrentHour = nowCalendar.get(Calendar.HOUR_OF_DAY);
		SimpleDateFormat formater = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
		switch (flag) {

		case 0:
			// 1小时后
			nowCalendar.setTime(nowDate);
			// Adding one to HOUR rolls over past midnight. For example, at 11:20 PM, HOUR 11
			// becomes 12 in the PM half, which resolves to 00:20 the next day.
			nowCalendar.set(Calendar.HOUR, nowCalendar.get(Calendar.HOUR) + 1);
			resultTime = formater.format(nowCalendar.getTime());
			break;
		case 1:
			// 明天9点
			nowCalendar.set(Calendar.HOUR, (24 - CurrentHour) + 9 + nowCalendar.get(Calendar.HOUR));
			// Zeroing the minutes gives an exact hour; seconds keep their current value, but the
			// format does not show them.
			nowCalendar.set(Calendar.MINUTE, 0);
			resultTime = formater.format(nowCalendar.getTime());
			break;
		case 2:
			// 明天15点
			nowCalendar.setTime(nowDate);
			// 3 + 12 is the 15:00 form of the same sum.
			nowCalendar.set(Calendar.HOUR, (24 - CurrentHour) + 3 + 12 + nowCalendar.get(Calendar.HOUR));
			nowCalendar.set(Calendar.MINUTE, 0);
			resultTime = formater.format(nowCalendar.getTime());
			break;
		case 3:
			// 后天9点
			nowCalendar.set(Calendar.HOUR, (24 - CurrentHour) + 9 + 24 + nowCalendar.get(Calendar.HOUR));
			nowCalendar.set(Calendar.MINUTE, 0);
			resultTime = formater.format(nowCalendar.getTime());
			break;
		case 4:
			// 后天15点
			nowCalendar.set(Calendar.HOUR, (24 - CurrentHour) + 3 + 24 + 12 + nowCalendar.get(Calendar.HOUR));
			nowCalendar.set(Calendar.MINUTE, 0);
			resultTime = formater.format(nowCalendar.getTime());
			break;

		default:
			break;
		}
		return resultTime;
	}

	void insertCalendarEvent(String resultTime) {
		// Only the first calendar row is used. With no rows, the user is told to add an account
		// and nothing is inserted.
		Cursor cur = getContentResolver().query(Uri.parse(calendarsUrl), null, null, null, null);
		if (cur.getCount() > 0) {
			cur.moveToFirst();
			String calIdString = cur.getString(cur.getColumnIndex("_id"));
			cur.close();
			ContentValues event = new ContentValues();
			if (corpInfo != null) {
				event.put("title", "【示例应用】" + corpInfo.getSearchResultfoTitle() + "事件提醒");
			} else {
				event.put("title", "【示例应用】" + customerName + actionLabels.get(actionAdapter.getSelectedPosition()) + "事件提醒");

			}

			event.put("description", actionLabels.get(actionAdapter.getSelectedPosition()));// 具体内容
			event.put("calendar_id", calIdString);// 插入事件提醒的手机日历表的对应值
			Calendar mCalendar = Calendar.getInstance();
			// Spaces are removed, then the text is cut at the 年, 月, 日, 时 and 分 markers. The part
			// before 年 is the year, followed by month, day, hour and minute; for example, a tail
			// of 09时30分 gives hour 9 and minute 30.
			String time = resultTime.replace(" ", "");
			int indexonint = time.indexOf("年");
			int indextwoint = time.indexOf("月");
			int indexthreeint = time.indexOf("日");
			String monthstr = time.substring(0, indexonint);
			String daystr = time.substring(indexonint + 1, indextwoint);
			String yearstr = time.substring(indextwoint + 1, indexthreeint);
			int indexfour = time.indexOf("时");
			String hourstr = time.substring(indexthreeint + 1, indexfour);
			int indexfive = time.indexOf("分");
			String minutestr = time.substring(indexfour + 1, indexfive);
			// Only number-parsing failures are caught; in that case no event is stored and no
			// toast appears.
			try {
				// Calendar months count from 0, hence the minus one on the part between 年 and 月;
				// seconds and milliseconds keep their current values.
				mCalendar.set(Integer.parseInt(monthstr), Integer.parseInt(daystr) - 1, Integer.parseInt(yearstr), Integer.parseInt(hourstr), Integer.parseInt(minutestr));
				long start = mCalendar.getTime().getTime();
				long end = mCalendar.getTime().getTime();
				event.put("dtstart", start);
				end = end + 300000;
				event.put("dtend", end);// 结束时间为开始后5分钟
				event.put("hasAlarm", 1);// 是否有提醒
				event.put("eventTimezone", TimeZone.getDefault().getID());
				Uri newEvent = getContentResolver().insert(Uri.parse(eventsUrl), event); // 返回EVENT日历事件的位置
				// The insert returns the new event's URI, whose last segment is its row id; the
				// reminder needs that id to link to the event.
				long id = Long.parseLong(newEvent.getLastPathSegment());
				// 为新插入的事件添加提醒
				ContentValues values = new ContentValues();
				values.put("event_id", id);
				values.put("minutes", 0); // 事件开始时提醒
				values.put("method", 1);
				getContentResolver().insert(Uri.parse(remindersUrl), values);
				Toast.makeText(this, "已插入本地日历提醒!!!", Toast.LENGTH_LONG).show();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		} else {
			cur.close();
			Toast.makeText(this, "没有账户，请先添加账户", Toast.LENGTH_SHORT).show();
		}
	}

	// 上传动作
	void uploadAction(PersonTagAction ptAction, String flag) {
		try {
			String serverUrl = ServerConfig.insertTagActionUrl;
			Uri serverUri = Uri.parse(serverUrl);
			Uri.Builder builder = serverUri.buildUpon();
			Gson gson = new Gson();
			List<PersonTagAction> mlistTagaction = new ArrayList<PersonTagAction>();
			mlistTagaction.add(ptAction);
			// The single action is wrapped in a list before serializing. The JSON is URL-encoded
			// as UTF-8 and then encrypted before being posted as ptAction.
			String mPT = URLEncoder.encode(gson.toJson(mlistTagaction, new PersonTagActionTypeToken(RemindAction.this).getType()), "UTF-8");
			Map<String, String> params = new HashMap<String, String>();
			params.put("ptAction", RC4Utils.encrypt(mPT));
			RequestHelper.postWithParams(serverUrl, params, "customerupdata", new CustomerManageSyncResponseListener(this), new CustomerManageSyncErrorListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 上传客户
	void uploadCustomer(CustomerManage customer, String flag) {
		try {
			CustomerNumDao customerNumDao = new CustomerNumDao(this);
			ActionDao actionDao = new ActionDao(this);
			List<PersonTag> mListTag = new ArrayList<PersonTag>();
			PersonTag ptTag = new PersonTag();
			// The phone field carries the device id, while the customer's own number goes in
			// tagphone.
			ptTag.setPhone(AppInfo.deviceId);
			ptTag.setCorpid(customer.getCorpid());
			ptTag.setName(customer.getName());
			ptTag.setTagdate(customer.getTagdate() + "");
			ptTag.setTagphone(customer.getTagphone());
			ptTag.setTag(customer.getTag());
			ptTag.setCmid(customer.getCmid());
			ptTag.setSelfdata1(customer.getSelfdata1());
			ptTag.setSelfdata2(customer.getSelfdata2());
			List<PersonTagRemark> ptRmarkList = new ArrayList<PersonTagRemark>();
			List<PersonTagContact> ptcontactList = new ArrayList<PersonTagContact>();
			// Contacts come from the stored numbers for this cmid, and each one is copied into a
			// PersonTagContact.
			List<CustomerNum> listNum = customerNumDao.getNumListByCmid(customer.getCmid());
			for (int i = 0; i < listNum.size(); i++) {
				PersonTagContact ptContact = new PersonTagContact();// 联系人
				ptContact.setCmid(customer.getCmid());
				ptContact.setCreatetime(listNum.get(i).getCreatetime());
				ptContact.setCid(listNum.get(i).getId());
				ptContact.setName(listNum.get(i).getName());
				ptContact.setPhone(listNum.get(i).getPhone());
				ptcontactList.add(ptContact);
			}
			ptTag.setNewcontact(ptcontactList);// 联系人
			List<PersonTagAction> ptactionList = new ArrayList<PersonTagAction>();
			ArrayList<PersonTagRemark> listremark = new ArrayList<PersonTagRemark>();
			// Actions are looked up by AppUtils.md5SignedId of corpInfo rather than by
			// customer.getCmid().
			List<Action> listAction = actionDao.GetActionByCmid(AppUtils.md5SignedId(RemindAction.this, corpInfo));
			for (int i = 0; i < listAction.size(); i++) {
				PersonTagAction ptAction = new PersonTagAction();// 动作
				ptAction.setCreatetime(listAction.get(i).getTime() + "");
				ptAction.setCid(listAction.get(i).getId() + "");
				ptAction.setCmid(customer.getCmid());
				ptAction.setName(listAction.get(i).getName());
				ptAction.setAction(listAction.get(i).getContent());
				ptAction.setAlarmdate(listAction.get(i).getAlarmdate());
				// Each action takes the first contact's number. With no contacts but some actions,
				// this throws; the catch below swallows the exception and nothing is posted.
				ptAction.setPhone(listNum.get(0).getPhone());
				ptAction.setState("0");
				ptactionList.add(ptAction);
			}

			// The remark list is always sent empty.
			ptTag.setNewremark(listremark);
			ptTag.setAction(ptactionList);// 动作
			mListTag.add(ptTag);
			Gson gson = new Gson();
			String personTag = URLEncoder.encode(gson.toJson(mListTag, new PersonTagTypeToken(RemindAction.this).getType()), "UTF-8");
			String serverUrl = ServerConfig.newPersonTagUrl;
			Uri serverUri = Uri.parse(serverUrl);
			Uri.Builder builder = serverUri.buildUpon();
			builder.appendQueryParameter("personTag", RC4Utils.encrypt(personTag));
			Map<String, String> params = new HashMap<String, String>();
			// The encrypted payload goes into the POST parameters with flag as tag, and the error
			// listener also receives the customer and the built list.
			params.put("personTag", RC4Utils.encrypt(personTag));
			params.put("tag", flag);
			RequestHelper.postWithParams(serverUrl, params, "customerupdata", new CustomerSyncResponseListener(this, customer), new CustomerSyncErrorListener3(this, customer, mListTag));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
