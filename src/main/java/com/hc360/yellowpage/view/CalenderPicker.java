/*
 * A date-and-time picker made of four WheelViews for date, hour, minute and year. The constructor
 * builds the data first: it takes the current time, asks CalendarHelper for the date entries, and
 * prepares 24 hour labels and 60 minute labels. onFinishInflate then inflates the layout into this
 * view, fills the wheels from that data and preselects the current day, hour and minute. The
 * getters read each wheel's selected label.
 */
package com.hc360.yellowpage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.DateInfo;
import com.hc360.yellowpage.utils.CalendarHelper;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;

public class CalenderPicker extends LinearLayout {

	// 日期和时间选择器
	private WheelView datePicker, hourPicker, minutePicker, yearPicker;

	/**
	 * Field initializers run before the constructor body, so these lists already exist when
	 * getCalenderInfo fills them.
	 */
	private ArrayList<String> dateTexts = new ArrayList<String>();
	private ArrayList<String> yearTexts = new ArrayList<String>();
	private ArrayList<String> hourTexts = new ArrayList<String>();
	private ArrayList<String> minuteTexts = new ArrayList<String>();
	private ArrayList<DateInfo> dateInfos;
	private DateTime now;

	CalendarHelper dateHelper = CalendarHelper.getInstance();
	private Context context;

	public CalenderPicker(Context context) {
		this(context, null);
	}

	public CalenderPicker(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CalenderPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		getCalenderInfo();
	}

	private void getCalenderInfo() {
		now = new DateTime(new Date()); // 当前时间

		dateInfos = dateHelper.buildDateInfos(now, context);
		for (int i = 0; i < 24; i++) {
			hourTexts.add(i + "时");
		}

		for (int j = 0; j < 60; j++) {
			minuteTexts.add(j + "分");
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		LayoutInflater.from(getContext()).inflate(
				R.layout.calender_picker, this);

		datePicker = (WheelView) findViewById(R.id.date);
		hourPicker = (WheelView) findViewById(R.id.hour);
		minutePicker = (WheelView) findViewById(R.id.minute);
		yearPicker = (WheelView) findViewById(R.id.year);

		// dateTexts and yearTexts are filled in parallel, one entry per DateInfo, so position n in
		// both wheels refers to the same date entry.
		for (int i = 0; i < dateInfos.size(); i++) {
			dateTexts.add(dateInfos.get(i).getText());
			yearTexts.add(dateInfos.get(i).getYear() + "");
		}
		datePicker.setItems(dateTexts);
		// The selection index is the day of the month minus one, so the 15th selects index 14.
		// Hours and minutes use their value directly because their labels start at 0. The year
		// wheel gets no preselection.
		datePicker.setSeletion(now.getDayOfMonth() - 1);

		hourPicker.setItems(hourTexts);
		hourPicker.setSeletion(now.getHourOfDay());
		minutePicker.setItems(minuteTexts);
		minutePicker.setSeletion(now.getMinuteOfHour());
		yearPicker.setItems(yearTexts);

	}

	// 获取选择的日期
	public String getDatetime() {
		return datePicker.getSeletedItem();
	}

	// 获取选择的小时
	public String getHourtime() {
		return hourPicker.getSeletedItem();
	}

	// 获取选择的分钟
	public String getminutetime() {
		return minutePicker.getSeletedItem();
	}

	public String getyear() {
		return yearPicker.getSeletedItem();

	}

	/**
	 * Joins the three selected labels with no separator; each label keeps its own unit suffix.
	 */
	public String getSelectTime() {
		return datePicker.getSeletedItem() + hourPicker.getSeletedItem()
				+ minutePicker.getSeletedItem();
	}

}
