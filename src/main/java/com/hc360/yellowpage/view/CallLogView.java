/*
 * Renders one call-log row: the call direction icon, the caller's name or number, the time of the
 * last call, the call count, and either enterprise details or a number-location line. Only the
 * (Context, int) constructor inflates the row layout and looks up its child views. After it,
 * setContact must supply a CallLogEntity before bindView, which fills the basic fields and then
 * calls bindEnterpriseInfo; the enterprise branches there may overwrite the name. Clicks on the
 * dial, contact and enterprise areas are handled by listener objects that receive this view.
 */
package com.hc360.yellowpage.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ContactUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressLint("SimpleDateFormat")
public class CallLogView extends LinearLayout {

	// 0-7 共8种色彩
	private final static int COLOR_COUNT = 8;
	private static int defaultColor;
	private static TypedArray colorArray;

	public TextView timeView, nameView, countView;
	public ImageView callTypeIcon;
	public TextView callButton;
	CallLogEntity contact;
	Context context;
	private LinearLayout dialLayout,contactInfoLayout;
	private LinearLayout enterpriseLayout,descriptLayout;
	private TextView companyNameView;//企业名称
	TextView companyDescView;//企业代表产品和描述
	private TextView companyNameTag,addressView;//企业简称
	private ImageView companyImageView;//企业图片
	@SuppressLint("NewApi")
	public CallLogView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public CallLogView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Row position passed in by the creator; it is only stored.
	 */
	private int index;

	public CallLogView(Context context, int index) {
		super(context);
		LayoutInflater mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mLayoutInflater.inflate(R.layout.item_calllog_item, this);
		this.context = context;
		callTypeIcon = (ImageView) findViewById(R.id.iv_call_type);
		nameView = (TextView) findViewById(R.id.tv_calllog_name);
		timeView = (TextView) findViewById(R.id.tv_calllog_time);
		callButton = (TextView) findViewById(R.id.tv_calllog_call_btn);
		contactInfoLayout = (LinearLayout) findViewById(R.id.ll_calllog_contactInfo);
		dialLayout = (LinearLayout) findViewById(R.id.ll_dial_contactxx);
		enterpriseLayout = (LinearLayout) findViewById(R.id.ll_calllog_enterpriseinfo);
		countView = (TextView) findViewById(R.id.tv_calllog_count);
		companyNameView = (TextView) findViewById(R.id.tv_calllog_com_name);
		companyDescView = (TextView) findViewById(R.id.tv_calllog_com_disc);
		companyNameTag = (TextView) findViewById(R.id.tv_ico_companyName);
		companyImageView = (ImageView) findViewById(R.id.iv_calllog_com_disc);
		addressView = (TextView) findViewById(R.id.belong_address_tv);
		descriptLayout = (LinearLayout) findViewById(R.id.ll_calllog_descript);
		this.index = index;
	}

	public void bindView() {

		// 通话类型图标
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
		default:// 拒接，未知来电，未记录，
			callTypeIcon.setBackgroundResource(R.drawable.calllog_reject);
			break;
		}
		// A missing number, or one that starts with a minus sign, is treated as hidden. It
		// replaces whichever icon the switch chose, and below it replaces the name with a fixed
		// private-number label.
		if(contact.Last_Contact_Number==null||contact.Last_Contact_Number.startsWith("-")){
			callTypeIcon.setBackgroundResource(R.drawable.calllog_unknown);
		}
		timeView.setText(formatCallTime(contact.Last_Time_Contacted));
		String string = contact.getName();
		nameView.setText(string);
		
		if(contact.Last_Contact_Number==null||contact.Last_Contact_Number.startsWith("-")){
			nameView.setText("私人号码");
			
		}else{
			// Without a stored name, the raw number is shown instead.
			if (TextUtils.isEmpty(contact.getName())) {
				nameView.setText(contact.Last_Contact_Number);
			} else {
				nameView.setText(contact.getName());
			}
		}
		

		// 显示通信次数
		if (contact.Times_Contacted > 1) {
			// The count appears only for repeated calls: three calls show (3), and a single call
			// shows nothing.
			countView.setText("(" + contact.Times_Contacted + ")");
		} else {
			countView.setText("");
		}
		// Runs last so enterprise data can override the name set above.
		bindEnterpriseInfo();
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
			// A call from another day shows only its date, with the year added when the call is
			// from another year.
			if (cc.get(Calendar.YEAR) == dd.get(Calendar.YEAR)) {
				callTimeFormat = new SimpleDateFormat("M月d日").format(cc
						.getTime());
			} else {
				callTimeFormat = new SimpleDateFormat("yyyy年M月d日").format(cc
						.getTime());

			}
		} else {// 同一天
			// For a call earlier the same day: older than 30 minutes shows the clock time,
			// otherwise whole minutes ago, and under one minute whole seconds ago. For example, 5
			// min 30 s elapsed gives 5 minutes, and 45 s gives 45 seconds.
			long elapsed = System.currentTimeMillis() - callTime;
			long minutes = elapsed / (1000 * 60);
			if (elapsed > 30 * 60 * 1000) {
				callTimeFormat = new SimpleDateFormat("HH:mm:ss").format(cc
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

	/**
	 * 根据名称选取颜色
	 */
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

	public void bindDialClick() {
		// Taps on the dial area are handled by a CallLogCallClickListener holding this row.
		dialLayout.setOnClickListener(new CallLogCallClickListener(this));
	}

	public void bindEnterpriseInfo() {
		if (contact.isEnterpriseUser) {
			enterpriseLayout.setVisibility(VISIBLE);	
			addressView.setVisibility(View.GONE);
			// For types 1, 3 and 4, a number not saved in contacts shows the enterprise name as
			// the row name and the number on the company line, while a saved contact keeps its own
			// name and shows the enterprise name on the company line. Types other than 1, 3, 4 and
			// 8 set nothing further in the panel.
			switch (contact.enterpriseType) {
			case 1:
				if (!contact.isMyContact) {
					nameView.setText(contact.enterpriseName);
					companyNameView.setText(contact.Last_Contact_Number);
					// With at most one call, the panel shows the operating years when known, or a
					// business-record prompt otherwise. With more calls, it shows similar-company
					// results when the main products are known.
					if (contact.Times_Contacted <= 1) {
						if (TextUtils.isEmpty(contact.operationYears)) {
							companyImageView
									.setImageResource(R.drawable.ico_search_bg);
							companyDescView.setText("查看工商详情");
						} else {
							bindOperationYears();
						}
					} else {
						if (!TextUtils.isEmpty(contact.main_products)) {
							// The description view is tagged with the corpid, and the same id, the
							// products and both views are passed to AppUtils.loadSearchResult. The
							// text set afterwards starts the count at 0.
							companyDescView.setTag(contact.corpid + "");
							AppUtils.loadSearchResult(companyDescView,
									contact.main_products, contact.corpid + "",
									companyImageView);
							companyDescView.setText("距离最近的同类优质公司"+ 0 + "条");
							companyImageView
									.setImageResource(R.drawable.ico_company_same);
						} else {
							companyImageView
							.setImageResource(R.drawable.ico_search_bg);
							companyDescView.setText("查看工商详情");
						}
					}
				} else {
					companyNameView.setText(contact.enterpriseName);
					if (!TextUtils.isEmpty(contact.main_products)) {
						companyDescView.setTag(contact.corpid + "");
						AppUtils.loadSearchResult(companyDescView,
								contact.main_products, contact.corpid + "",
								companyImageView);
						companyDescView.setText("距离最近的同类优质公司"+ 0 + "条");
						companyImageView
								.setImageResource(R.drawable.ico_company_same);
					} else {
						companyImageView
						.setImageResource(R.drawable.ico_search_bg);
						companyDescView.setText("查看工商详情");
					}

				}
				descriptLayout.setVisibility(View.VISIBLE);
				break;
			case 8:
				// Type 8 hides the enterprise panel again and shows the number on the address line
				// instead.
				nameView.setText(contact.enterpriseName);
				enterpriseLayout.setVisibility(View.GONE);	
				companyNameView.setText(contact.Last_Contact_Number);
				addressView.setVisibility(View.VISIBLE);
				addressView.setText(contact.Last_Contact_Number);
				
				break;
				
			case 4:
				if (!contact.isMyContact) {
					nameView.setText(contact.enterpriseName);
					companyNameView.setText(contact.Last_Contact_Number);
					companyDescView.setText(R.string.kd_descript_text);
					companyImageView.setImageResource(R.drawable.ico_company_kuai);
					descriptLayout.setVisibility(View.VISIBLE);
				} else {
					companyNameView.setText(contact.enterpriseName);
					companyDescView.setText(R.string.kd_descript_text);
					companyImageView.setImageResource(R.drawable.ico_company_kuai);
					descriptLayout.setVisibility(View.VISIBLE);
				}
				break;
			case 3:
				if (!contact.isMyContact) {
					companyNameView.setText(contact.Last_Contact_Number);
					nameView.setText(contact.enterpriseName);
					companyDescView.setText(R.string.wl_descript_text);
					companyImageView.setImageResource(R.drawable.ico_company_wu);
					descriptLayout.setVisibility(View.VISIBLE);
				} else {
					companyNameView.setText(contact.enterpriseName);
					companyDescView.setText(R.string.wl_descript_text);
					companyImageView.setImageResource(R.drawable.ico_company_wu);
					descriptLayout.setVisibility(View.VISIBLE);
				}
				break;
			}
		}else{
			enterpriseLayout.setVisibility(View.GONE);
			addressView.setVisibility(View.VISIBLE);
			// A stored calltype is shown as is. Otherwise the line is blanked and
			// AppUtils.showCallLogAddress is given the number, the view and the entry to fill it.
			if(!TextUtils.isEmpty(contact.calltype)){
				addressView.setText(contact.calltype);			
			}else{
				addressView.setText("");
				AppUtils.showCallLogAddress(context,contact.Last_Contact_Number,addressView,contact);
			}
		}
			
			// The enterprise click listener is attached on every path, including non-enterprise
			// rows whose panel is hidden.
			enterpriseLayout.setOnClickListener(new CallLogActionClickListener(
					this));
		
	}

	private void bindOperationYears() {
		// operationYears must parse as an integer, or Integer.valueOf throws
		// NumberFormatException. Values 0 to 9 each have their own icon; anything else, such as 12
		// or a negative value, gets the default icon.
		switch (Integer.valueOf(contact.operationYears)) {
		case 0:
			companyImageView.setImageResource(R.drawable.ico_company_new);
			break;
		case 1:
			companyImageView.setImageResource(R.drawable.ico_company_1);
			break;
		case 2:
			companyImageView.setImageResource(R.drawable.ico_company_2);
			break;
		case 3:
			companyImageView.setImageResource(R.drawable.ico_company_3);
			break;
		case 4:
			companyImageView.setImageResource(R.drawable.ico_company_4);
			break;
		case 5:
			companyImageView.setImageResource(R.drawable.ico_company_5year);
			break;
		case 6:
			companyImageView.setImageResource(R.drawable.ico_company_6);
			break;
		case 7:
			companyImageView.setImageResource(R.drawable.ico_company_7);
			break;
		case 8:
			companyImageView.setImageResource(R.drawable.ico_company_8);
			break;
		case 9:
			companyImageView.setImageResource(R.drawable.ico_company_9);
			break;
		default:
			companyImageView.setImageResource(R.drawable.ico_company_9add);
			break;
		}

		// Zero reads as a newly registered company; any other value is shown as a number of years,
		// for example 12 years.
		if (Integer.valueOf(contact.operationYears) != 0) {
			companyDescView.setText("已经营" + contact.operationYears + "年");
		} else {
			companyDescView.setText("新注册企业");
		}

	}

	/**
	 * 根据号码获取联系人信息
	 */
	public ContactsEntity lookupContact(String num) {
		// Delegates to ContactUtils with the number exactly as given.
		return ContactUtils.findContactByNumber(num);
	}

	public void bindContactInfoClick() {
		contactInfoLayout.setOnClickListener(new CallLogContactClickListener(this));
	}

}
