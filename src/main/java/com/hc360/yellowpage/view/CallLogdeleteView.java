/*
 * Renders one row of the call-log deletion list: a checkbox, the call direction icon, the name or
 * number, the time of the last call and the call count. The (Context, int) constructor inflates
 * the row and looks up its views, and setContact must then supply the entry before bindView. The
 * checkbox reports changes through a DeleteCheckListener that holds this row, and its initial
 * state comes from the entry's checktype.
 */
package com.hc360.yellowpage.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CallLogEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public class CallLogdeleteView extends LinearLayout {

	// 0-7 共8种色彩
	private final static int COLOR_COUNT = 8;
	private static int defaultColor;
	private static TypedArray colorArray;
	private CheckBox checkBox;

	public TextView timeView, nameView, countView;
	public ImageView callTypeIcon;

	/**
	 * Values of checktype: 1 is shown checked, and any other value is shown unchecked.
	 */
	public static final int TYPE_UNCHECKED = 0;
	public static final int TYPE_CHECKED = 1;

	Map<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();

	CallLogEntity contact;
	private Context context;
	private LinearLayout contentLayout;
	@SuppressLint("NewApi")
	public CallLogdeleteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public CallLogdeleteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	int index;

	public CallLogdeleteView(Context context, int index) {
		super(context);
		LayoutInflater mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mLayoutInflater.inflate(R.layout.item_delete_calllog, this);
		this.context = context;
		callTypeIcon = (ImageView) findViewById(R.id.iv_deletecall_type);
		nameView = (TextView) findViewById(R.id.tv_delectcalllog_name);
		timeView = (TextView) findViewById(R.id.tv_delectcalllog_time);

		contentLayout = (LinearLayout) findViewById(R.id.ll_deletecalllog);
		countView = (TextView) findViewById(R.id.tv_delectcalllog_count);

		checkBox = (CheckBox) findViewById(R.id.cb_delectcalllog_check);
		this.index = index;
	}

	public void bindView() {
		// The listener is attached before setChecked, so when the restored state differs from the
		// box's current state, the listener is notified of that change too.
		bindCheckListener();
		if (contact.checktype == 1) {
			checkBox.setChecked(true);
		} else {
			checkBox.setChecked(false);
		}

		switch (contact.Last_Contact_Call_Type) {
		case 1:// 呼入
			callTypeIcon.setBackgroundResource(R.drawable.calllog_incoming);
			break;
		case 2:// 呼出
			callTypeIcon.setBackgroundResource(R.drawable.calllog_outgoing);
			break;
		case 3:// 未接
			callTypeIcon.setBackgroundResource(R.drawable.calllog_missed);
			break;
		// Other call types leave the icon as it was; no reject icon is set here.
		default:// 拒接，未知来电，未记录，
			break;
		}
		timeView.setText(formatCallTime(contact.Last_Time_Contacted));
		String string = contact.getName();
		nameView.setText(string);
		// Falls back to the number when the entry has no name.
		if (TextUtils.isEmpty(contact.getName())) {
			nameView.setText(contact.Last_Contact_Number);
		} else {
			nameView.setText(contact.getName());
		}

		// 显示通信次数
		if (contact.Times_Contacted > 1) {
			// Shown only for repeated calls: four calls show (4), and one call shows nothing.
			countView.setText("(" + contact.Times_Contacted + ")");
		} else {
			countView.setText("");
		}

	}

	/**
	 * 格式化呼叫时间
	 */
	private String formatCallTime(long callTime) {
		String callTimeFormat = null;
		Calendar cc = Calendar.getInstance();
		cc.setTimeInMillis(callTime);
		Calendar dd = Calendar.getInstance();
		dd.setTimeInMillis(System.currentTimeMillis());
		// 今天？
		if (cc.get(Calendar.YEAR) != dd.get(Calendar.YEAR)
				|| cc.get(Calendar.DAY_OF_YEAR) != dd.get(Calendar.DAY_OF_YEAR)) {
			// Calls from other days show the clock time after the date, with the year added only
			// for another year.
			if (cc.get(Calendar.YEAR) == dd.get(Calendar.YEAR)) {
				callTimeFormat = new SimpleDateFormat("M月d日 HH:mm:ss")
						.format(cc
						.getTime());
			} else {
				callTimeFormat = new SimpleDateFormat("yyyy年M月d日 HH:mm:ss")
						.format(cc
						.getTime());

			}

		} else {
			// For a call earlier the same day, anything past 30 minutes shows a today label with
			// the time; the characters before the time pattern are not pattern letters, so
			// SimpleDateFormat copies them as literal text. Under 30 minutes it shows whole
			// minutes ago, and under one minute whole seconds ago; for example, 90 s gives 1
			// minute.
			long elapsed = System.currentTimeMillis() - callTime;
			long minutes = elapsed / (1000 * 60);
			if (elapsed > 30 * 60 * 1000) {
				callTimeFormat = new SimpleDateFormat("今天 HH:mm:ss").format(cc
						.getTime());
			} else if (minutes >= 1) {
				callTimeFormat = (minutes + "分钟前");
			} else {
				long secends = elapsed / 1000;
				callTimeFormat = secends + "秒前";
			}
		}
		return callTimeFormat;
	}

	private int pickColorFor(String name) {
		int color = defaultColor;
		if (TextUtils.isEmpty(name)) {
			color = defaultColor;
		} else {
			int position = Math.abs(name.hashCode()) % COLOR_COUNT;
			color = colorArray.getColor(position, defaultColor);
		}
		return color;
	}

	public void setContact(CallLogEntity contact) {
		this.contact = contact;
	}

	public CallLogEntity getContact() {
		return contact;
	}

	public void bindCheckListener() {
		// Each call attaches a new listener holding this row, replacing any earlier one.
		checkBox.setOnCheckedChangeListener(new DeleteCheckListener(this));
	}

}
