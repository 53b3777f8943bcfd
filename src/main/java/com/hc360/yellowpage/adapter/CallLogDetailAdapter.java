/*
 * Shows call-log entries in a ListView with one row per CallLogEntity, giving the date, a
 * call-type label and the call length. setItems must run before the list asks for rows, because
 * getCount and getView read the list directly. getView reuses rows through a holder kept in the
 * view tag. It then fills each row with formatTime for the contact time and formatDuration for the
 * duration in seconds. formatDuration relies on padTwoDigits to zero-pad each field.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CallLogEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class CallLogDetailAdapter extends BaseAdapter {

	/**
	 * Stays null until setItems is called, and getCount throws in that state. setItems stores the
	 * caller's list reference, so changes to that list show up on the next refresh.
	 */
	List<CallLogEntity> items;
	private Context context;

	public CallLogDetailAdapter(Context mcontext) {
		this.context = mcontext;
	}

	public void setItems(List<CallLogEntity> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// The position doubles as the row id, so ids are not stable when the list changes.
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CallLogDetailHolder holder;
		// Views are looked up only when a row is first inflated. A recycled row brings its holder
		// back through the tag, so the lookups are skipped.
		if (convertView == null) {
			holder = new CallLogDetailHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_calllog_details, null);

			holder.date = (TextView) convertView
					.findViewById(R.id.tv_calllog_details_date);
			holder.type = (TextView) convertView
					.findViewById(R.id.tv_calllog_details_type);
			holder.during = (TextView) convertView
					.findViewById(R.id.tv_calllog_details_during);
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_calllog_details_title);
			
			convertView.setTag(holder);
		} else {
			holder = (CallLogDetailHolder) convertView.getTag();
		}

		// Last_Time_Contacted is epoch milliseconds for formatTime, and Last_Contact_Duration is
		// seconds for formatDuration.
		holder.date.setText(formatTime(items.get(position).Last_Time_Contacted));
		holder.during.setText(formatDuration(items.get(position).Last_Contact_Duration));
		// Only types 1 to 3 are labeled. Any other value clears the text.
		switch (items.get(position).Last_Contact_Phone_Type) {
		case 1: // 拨出电话类型
			holder.type.setText("拨出电话");
			
			break;
			
		case 2: // 呼入电话类型
			holder.type.setText("呼入电话");
			break;
			
		case 3: // 拒接电话类型
			holder.type.setText("拒接电话");
			break;

		default:
			holder.type.setText("");
			break;
		}
		
		holder.title.setVisibility(View.GONE);
		if((System.currentTimeMillis() - items.get(position).Last_Time_Contacted)<604800){
			if(holder.title.getVisibility()==View.VISIBLE){
				holder.title.setVisibility(View.GONE);
			}
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText("最近一周");
		}else if((System.currentTimeMillis() - items.get(position).Last_Time_Contacted)>604800){
			holder.title.setVisibility(View.GONE);
			holder.title.setText("更早");
		}
		
		holder.title.setVisibility(View.GONE);
		return convertView;
	}

	/**
	 * 日期和时间的格式化
	 */
	private String formatTime(long dateTaken) {
		// Both calendars use the device's default time zone, so "today" means the same local
		// calendar day as now.
		Calendar firstTime = Calendar.getInstance();
		firstTime.setTimeInMillis(dateTaken); // 第一次时间
		Calendar time_calendar = Calendar.getInstance(); // 当前时间
		time_calendar.setTimeInMillis(System.currentTimeMillis());
		String result_date = null; // 要显示的结果数据
		// Compares calendar days in the device's time zone. On another day a
		// date is shown, with the year only when it differs from the current year.
		if (firstTime.get(Calendar.YEAR) != time_calendar.get(Calendar.YEAR)
				|| firstTime.get(Calendar.DAY_OF_YEAR) != time_calendar.get(Calendar.DAY_OF_YEAR)) {
			// 比较年份
			if (firstTime.get(Calendar.YEAR) == time_calendar.get(Calendar.YEAR)) {
				result_date = new SimpleDateFormat("M月d日 HH:mm:ss")
						.format(firstTime.getTime());
			} else {
				result_date = new SimpleDateFormat("yyyy年M月d日 HH:mm:ss")
						.format(firstTime.getTime());
			}
		} else {
			// Worked cases on the same day: 2 hours ago is over 1,800,000 ms and gives "今天
			// HH:mm:ss"; 90 s ago gives 90000/60000 = 1, shown as "1分钟前"; 45 s ago gives "45秒前".
			long diff = System.currentTimeMillis() - dateTaken;
			if (diff > 30 * 60 * 1000) {
				result_date = "今天 " + new SimpleDateFormat("HH:mm:ss").format(firstTime.getTime());
			} else if (diff >= 60 * 1000) {
				result_date = diff / (60 * 1000) + "分钟前";
			} else {
				result_date = diff / 1000 + "秒前";
			}
		}
		return result_date;
	}
	
	
	/**
	 * 格式化通话时长, 返回形式为 00:00:00, 00:00
	 * 
	 * @param _time
	 *            单位为秒
	 */
	public static String formatDuration(int _time) {
		String text;
		
		// Zero and negative durations both show as "00:00".
		if (_time <= 0) {
			text = "00:00";
			return text;
		}
		int duration = _time;
		int minutes = duration / 60;
		// Under an hour the result is mm:ss. For example, 125 s gives minutes 2 and seconds 5,
		// shown as "02:05".
		if (minutes < 60) {
			int seconds = duration % 60;
			text = padTwoDigits(minutes) + ":"
					+ padTwoDigits(seconds);
		} else {
			// For example, 3725 s gives minutes 62, hours 1, remaining minutes 2 and seconds 3725
			// - 3600 - 120 = 5, shown as "01:02:05". Anything from 100 hours up (360000 s or more)
			// is capped at "99:59:59".
			int hours = minutes / 60;
			
			if (hours > 99) {
				text = "99:59:59";
			} else {
				minutes = minutes % 60;
				int seconds = duration - hours * 3600 - minutes * 60;
				text = padTwoDigits(hours) + ":"
						+ padTwoDigits(minutes) + ":"
						+ padTwoDigits(seconds);
			}
		}
		return text;
	}
	
	/**
	 * 当前显示的小时, 分钟或秒数, 如果占1位, 则添加0补足2位
	 */
	public static String padTwoDigits(int n) {
		// Only 0 to 9 get a leading zero. Negative numbers and numbers of 10 or more are returned
		// unchanged.
		return (n >= 0 && n < 10) ? "0" + Integer.toString(n) : n + "";
	}

	class CallLogDetailHolder {
		public TextView title ;
		public TextView date ;
		public TextView type ;
		public TextView during ;
	}

}
