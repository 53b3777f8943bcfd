/*
 * Builds date labels as a list of DateInfo entries covering four consecutive months, and as a list
 * of month-day strings for every day of a year. getInstance hands out one shared helper. Both
 * builders read weekday names from the R.array.weekday resource and format each day with a
 * Joda-Time pattern.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.DateInfo;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class CalendarHelper {
	/**
	 * Filled on the first getInstance call; the helper holds no other state.
	 */
	public static CalendarHelper instance;

	private CalendarHelper() {}

	public static CalendarHelper getInstance(){
		if(instance==null){
			instance = new CalendarHelper();
		}
		return instance;
	}
	/** 为给定日期所在的月份及往后三个月构建出所有的DateInfo */
	public  ArrayList<DateInfo> buildDateInfos(DateTime firstDayOfMonth, Context context){
		ArrayList<DateInfo> dateInfos = new ArrayList<DateInfo>();
		
		DateInfo dateInfo;
		DateTime dateTime;
		
		String[] weekday = context.getResources().getStringArray(R.array.weekday);		
		
		// The day-of-month property reports the bounds of this particular month, so the loop runs
		// from 1 to 28, 29, 30 or 31; a leap-year February yields 29 entries. Any day of the month
		// works as input, since setCopy replaces the day and keeps the time of day.
		for(int i=firstDayOfMonth.dayOfMonth().getMinimumValue(); i<= firstDayOfMonth.dayOfMonth().getMaximumValue(); ++i){
			dateInfo = new DateInfo();
			dateTime = firstDayOfMonth.dayOfMonth().setCopy(i);
			dateInfo.setTime(dateTime);
			// The year comes from the month being built, so a start in November gives the third
			// and fourth months the following year.
			dateInfo.setYear(firstDayOfMonth.getYear());
			// The year digits are joined into the pattern as literal text ahead of the MM and dd
			// fields, followed by a space and the weekday text.
			dateInfo.setText(dateInfo.getTime().toString(firstDayOfMonth.getYear() + "年" + "MM月dd日" +" "+getWeekdayText(firstDayOfMonth.dayOfMonth().setCopy(i),weekday)));
			dateInfos.add(dateInfo); 
		}
		
		DateTime secondMonth = firstDayOfMonth.plusMonths(1);
		for(int i=secondMonth.dayOfMonth().getMinimumValue(); i<= secondMonth.dayOfMonth().getMaximumValue(); ++i){
			dateInfo = new DateInfo();
			dateTime = secondMonth.dayOfMonth().setCopy(i);
			dateInfo.setTime(dateTime);
			dateInfo.setYear(secondMonth.getYear());
			dateInfo.setText(dateInfo.getTime().toString(secondMonth.getYear() + "年" + "MM月dd日" + " "+getWeekdayText(secondMonth.dayOfMonth().setCopy(i),weekday)));
			dateInfos.add(dateInfo); 
		}
		
		DateTime thirdMonth= secondMonth.plusMonths(1);
		for(int i=thirdMonth.dayOfMonth().getMinimumValue(); i<= thirdMonth.dayOfMonth().getMaximumValue(); ++i){
			dateInfo = new DateInfo();
			dateTime = thirdMonth.dayOfMonth().setCopy(i);
			dateInfo.setTime(dateTime);
			dateInfo.setYear(thirdMonth.getYear());
			dateInfo.setText(dateInfo.getTime().toString(thirdMonth.getYear() + "年" + "MM月dd日" +" "+ getWeekdayText(thirdMonth.dayOfMonth().setCopy(i),weekday)));
			dateInfos.add(dateInfo); 
		}
		
		DateTime fourthMonth= thirdMonth.plusMonths(1);
		for(int i=fourthMonth.dayOfMonth().getMinimumValue(); i<= fourthMonth.dayOfMonth().getMaximumValue(); ++i){
			dateInfo = new DateInfo();
			dateTime = fourthMonth.dayOfMonth().setCopy(i);
			
			dateInfo.setTime(dateTime);
			dateInfo.setYear(fourthMonth.getYear());
			dateInfo.setText(dateInfo.getTime().toString(fourthMonth.getYear() + "年" + "MM月dd日" +" "+ getWeekdayText(fourthMonth.dayOfMonth().setCopy(i),weekday)));
			dateInfos.add(dateInfo); 
		}
		return dateInfos;
	}
	
	/**
	 * Returns an empty string whatever the arguments, so every label built with it ends with the
	 * separating space.
	 */
	public  String getWeekdayText(DateTime dayOfMonth,String[] weekday){
		
		return "";
	}
	
	public  ArrayList<String> buildDayOfYearLabels(DateTime firstDayOfYear, Context context){
		ArrayList<String> dayOfYearLabels = new ArrayList<String>();
		
		String[] weekday = context.getResources().getStringArray(R.array.weekday);		
		// Runs from day 1 to 365, or to 366 in a leap year, producing labels without the year.
		for(int i=firstDayOfYear.dayOfYear().getMinimumValue(); i<= firstDayOfYear.dayOfYear().getMaximumValue(); ++i){
			String dateText = firstDayOfYear.dayOfYear().setCopy(i).toString("MM月dd日" +" "+getWeekdayText(firstDayOfYear.dayOfYear().setCopy(i),weekday));
			dayOfYearLabels.add(dateText);
		}
		return dayOfYearLabels;
	}
}
