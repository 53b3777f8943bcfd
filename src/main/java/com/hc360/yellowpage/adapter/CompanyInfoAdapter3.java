/*
 * Adapts a list of CompanyInfoEntity rows for a list view, drawing each row either as a Baidu
 * native ad card, when the entity carries a NativeResponse, or as a company search result. Rows
 * are recycled through a CompanyViewHolder kept in the view tag, so getView sets the visibility
 * and text of most views on every bind to clear what the previous row left behind. For company
 * rows it shades rows whose id is in highlightIds, colours the first keyword match red, derives
 * years in business from a publish time and formats a distance label. The highlighted and
 * currentItem fields are shared scratch state for one getView call. setItems does not refresh the
 * list; setItemsWithKeyword and setHighlightIds do.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.baidu.mobad.feeds.NativeResponse;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ServerConfig;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CompanyInfoAdapter3 extends BaseAdapter {

	/**
	 * Holds the views found once per inflated row so recycled rows skip findViewById; one instance
	 * is stored as the tag of each row view.
	 */
	static final class CompanyViewHolder {
		TextView corpNameView, legalView, addressView, mainProductView, yearsView, callView, specialMarketView, distanceView;
		LinearLayout mainProductLayout, legalLayout, tagLayout, parentLayout;
		//百度广告
		public RelativeLayout adContainer;
		public LinearLayout bottomLayout;
	}

	/**
	 * getCount and getItem read this list directly, so it must stay non-null after any setItems
	 * call.
	 */
	private List<CompanyInfoEntity> items = new ArrayList<CompanyInfoEntity>();
	private Context context;
	private String keyword;//搜索关键词
	/**
	 * 0 turns on keyword colouring in the product line and hides the legal-person row; 2 shows and
	 * colours the legal name; other values show it uncoloured.
	 */
	private int displayType;
	/**
	 * Overwritten at the start of each company-row bind; only meaningful inside one getView call.
	 */
	private CompanyInfoEntity currentItem;
	private boolean enabled;
	private ArrayList<String> highlightIds = new ArrayList<String>();
	private boolean highlighted = false;

	/**
	 * Leaves enabled at its default of false.
	 */
	public CompanyInfoAdapter3(Context context, String keyword, int displayType) {
		this.context = context;
		this.keyword = keyword;
		this.displayType = displayType;
	}

	public CompanyInfoAdapter3(Context context, String keyword, int displayType,
			boolean enabled) {
		this.context = context;
		this.keyword = keyword;
		this.displayType = displayType;
		this.enabled = enabled;
	}

	public void setDisplayType(int displayType) {
		this.displayType = displayType;
	}

	/**
	 * Ids are matched with equals against each entity's getSearchResultfoId, so entries must be
	 * non-null.
	 */
	public void setHighlightIds(ArrayList<String> highlightIds) {
		this.highlightIds = highlightIds;
		this.notifyDataSetChanged();
	}

	/**
	 * Does not call notifyDataSetChanged; the caller must refresh the list after swapping items.
	 */
	public void setItems(List<CompanyInfoEntity> items) {
		this.items = items;
	}

	public void setItemsWithKeyword(List<CompanyInfoEntity> items,
			String keyword) {
		this.items = items;
		this.keyword = keyword;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever the list contents shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reset because the field still holds the previous row's result.
		highlighted = false;
		CompanyViewHolder holder;
		if (convertView == null) {
			holder = new CompanyViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_quality_company_info, null);
			holder.distanceView = (TextView) convertView.findViewById(R.id.distance_tv);
			holder.corpNameView = (TextView) convertView
					.findViewById(R.id.search_result_corp_name_tv);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.search_result_address_tv);
			holder.tagLayout = (LinearLayout) convertView
					.findViewById(R.id.search_result_tag_layout);
			holder.specialMarketView = (TextView) convertView
					.findViewById(R.id.search_result_special_market_tv);
			holder.yearsView = (TextView) convertView
					.findViewById(R.id.search_result_years_tv);
			holder.callView = (TextView) convertView
					.findViewById(R.id.search_result_call_tv);
			holder.mainProductView = (TextView) convertView
					.findViewById(R.id.search_result_main_product_tv);
			holder.mainProductLayout = (LinearLayout) convertView
					.findViewById(R.id.search_result_main_product_layout);
			holder.legalLayout = (LinearLayout) convertView
					.findViewById(R.id.item_legal_layout);
			holder.legalView = (TextView) convertView.findViewById(R.id.item_legal_tv);
			holder.parentLayout = (LinearLayout) convertView.findViewById(R.id.ll_parent);
			holder.adContainer = (RelativeLayout) convertView.findViewById(R.id.native_outer_view);
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
			convertView.setTag(holder);
		} else
			holder = (CompanyViewHolder) convertView.getTag();


		// An entity carrying a NativeResponse is drawn as an ad: the ad container is shown and the
		// company details area is hidden.
		if (items != null && items.size() > 0 && items.get(position).getResponse() != null) {
			AQuery aq = new AQuery(convertView);
			NativeResponse nrAd = items.get(position).getResponse();
			if (items.get(position).getResponse() != null) {
				holder.adContainer.setVisibility(View.VISIBLE);
				holder.bottomLayout.setVisibility(View.GONE);
				// AQuery loads the icon without memory caching but with file caching.
				aq.id(R.id.native_icon_image).image(nrAd.getIconUrl(), false, true);
				//native_text：文字描述，native_title：广告标题，native_brand_name：品牌名称，
				//native_adlogo：广告卡片logo，native_baidulogo:百度联盟logo
				aq.id(R.id.native_text).text(nrAd.getDesc());
				aq.id(R.id.native_title).text(nrAd.getTitle());
				aq.id(R.id.native_brand_name).text(nrAd.getBrandName());
				aq.id(R.id.native_adlogo).image(nrAd.getAdLogoUrl(), false, true);
				aq.id(R.id.native_baidulogo).image(nrAd.getBaiduLogoUrl(), false, true);
				// The call-to-action label reads download for app-install ads and view otherwise.
				String strCta = nrAd.isDownloadApp() ? "下载" : "查看";
				aq.id(R.id.native_cta).text(strCta);
				//交互调用1：recordImpression 该接口用来记录原生广告展示。
				nrAd.recordImpression(convertView);
				//交互调用2：将ResponseClickListener接口赋给广告外容器，监听广告是否被点击。
				holder.adContainer.setOnClickListener(new ResponseClickListener(this, nrAd));
			} else {
				holder.adContainer.setVisibility(View.GONE);
				holder.bottomLayout.setVisibility(View.VISIBLE);
			}
		} else {
			// Company row: hide the ad container explicitly since this view may have shown an ad
			// before recycling.
			holder.adContainer.setVisibility(View.GONE);
			holder.bottomLayout.setVisibility(View.VISIBLE);

			if (items != null && items.size() > 0) {
				currentItem = items.get(position);
				if (highlightIds != null && highlightIds.size() > 0
						&& currentItem != null) {
					// The loop does not stop at a match; any equal id leaves highlighted true.
					for (int j = 0; j < highlightIds.size(); j++) {
						if (highlightIds.get(j).equals(
								currentItem.getSearchResultfoId())) {
							highlighted = true;
						}
					}
				}
				// Both branches set a background so a recycled highlighted row does not stay grey.
				if (highlighted)
					holder.parentLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
				else
					holder.parentLayout.setBackgroundResource(R.color.white);
				// Plain text is set first; highlightKeyword replaces it with styled text only when
				// the keyword occurs, so a miss keeps the plain title.
				if (!TextUtils.isEmpty(currentItem.getSearchResultfoTitle())) {
					holder.corpNameView.setText(currentItem.getSearchResultfoTitle());
					highlightKeyword(holder.corpNameView,
							currentItem.getSearchResultfoTitle());
				} else {
					holder.corpNameView.setText("");
				}
				if (AppUtils.isEmptyOrNull(currentItem
						.getSearchResultfoAddress()))
					holder.addressView.setVisibility(View.GONE);
				else {
					holder.addressView.setVisibility(View.VISIBLE);
					holder.addressView.setText("地址: "
							+ currentItem.getSearchResultfoAddress());
				}
				// Main products are preferred; business scope is the fallback, and the line is
				// hidden when both are empty. Newlines are stripped so the text stays on one line.
				if (AppUtils.isEmptyOrNull(currentItem.getSearchResultfoTp())) {
					if (AppUtils.isEmptyOrNull(currentItem
							.getSearchResultfoMeasureUnit()))
						holder.mainProductLayout.setVisibility(View.GONE);
					else {
						holder.mainProductLayout.setVisibility(View.VISIBLE);
						holder.mainProductView.setText("经营范围: "
								+ currentItem.getSearchResultfoMeasureUnit()
										.replace("\n", ""));
						if (displayType == 0) {
							// The label prefix is part of the string passed in, so the keyword
							// index is measured against the full displayed text.
							highlightKeyword(holder.mainProductView, "经营范围: "
									+ currentItem.getSearchResultfoMeasureUnit()
											.replace("\n", ""));
						}
					}

				} else {
					holder.mainProductLayout.setVisibility(View.VISIBLE);
					holder.mainProductView.setText("主营产品: "
							+ currentItem.getSearchResultfoTp().replace("\n",
									""));
					if (displayType == 0) {
						highlightKeyword(
								holder.mainProductView,
								"主营产品: "
										+ currentItem.getSearchResultfoTp()
												.replace("\n", ""));
					}
				}
				if (displayType == 0) {
					holder.legalLayout.setVisibility(View.GONE);
				} else {
					if (AppUtils.isEmptyOrNull(currentItem
							.getSearchResultfoUserName()))
						holder.legalLayout.setVisibility(View.GONE);
					else {
						holder.legalLayout.setVisibility(View.VISIBLE);
						holder.legalView.setText(currentItem.getSearchResultfoUserName());
						if (displayType == 0 || displayType == 2)
							highlightKeyword(holder.legalView,
									currentItem.getSearchResultfoUserName());
					}
				}

				// Years are recomputed on each bind and written back into the entity; null means
				// no publish time or an unparsable one.
				currentItem.setYears(calculateYears(currentItem));
				if (currentItem.getYears() == null
						&& currentItem.getSpecialMarket() == null) {
					// The tag row is hidden only when both years and special market are null.
					holder.tagLayout.setVisibility(View.GONE);
				} else {
					holder.tagLayout.setVisibility(View.VISIBLE);
					if (currentItem.getYears() == null) {
						holder.yearsView.setVisibility(View.GONE);
					} else {
						holder.yearsView.setVisibility(View.VISIBLE);

						// Revoked and deregistered status outrank the year count; both status
						// strings must be non-null here. A years value of "0" shows the
						// new-company label, and "5" shows 已经营5年.
						if (currentItem.getSearchResultfoBespeakAmount()
								.contains("吊销")) {
							holder.yearsView.setText("吊销企业");
						} else if (currentItem.getSearchResultfoBm().contains(
								"注销")) {
							holder.yearsView.setText("注销企业");
						} else if (currentItem.getYears().equals("0")) {
							holder.yearsView.setText("新注册企业");
						} else {
							holder.yearsView.setText("已经营" + currentItem.getYears() + "年");
						}
					}
					if (currentItem.getSpecialMarket() == null) {
						holder.specialMarketView.setVisibility(View.GONE);
					} else {
						holder.specialMarketView.setText(currentItem.getSpecialMarket());
					}
				}
				// Applied after the tag block, so it decides the special market visibility even
				// when the tag row was hidden.
				holder.specialMarketView.setVisibility(currentItem.getSpecialMarket() == null ? View.GONE : View.VISIBLE);
				holder.callView.setVisibility(View.VISIBLE);
				
				// Forum class "003" hides the special market tag and "002" hides the call button;
				// any other value keeps the call button visible. The class string must be
				// non-null.
				if(currentItem.getSearchResultfoRforumclass().equals("003"))
				{
					holder.specialMarketView.setVisibility(View.GONE);
				}
				else if(currentItem.getSearchResultfoRforumclass().equals("002"))
				{
					holder.callView.setVisibility(View.GONE);
				}

				if (TextUtils.isEmpty(currentItem.getSearchResultfoDistance())) {
					holder.distanceView.setVisibility(View.GONE);
				} else {
					holder.distanceView.setVisibility(View.VISIBLE);
					// parseDouble throws NumberFormatException when the distance is not numeric.
					Double square = Double.parseDouble(currentItem
							.getSearchResultfoDistance());
							// When ServerConfig.pendingSync is set the value is shown with one
							// decimal and scaled units; otherwise it is put into coarse buckets.
							if (ServerConfig.pendingSync) {
								if (square > 0.0 && square <= 1000) {
									DecimalFormat df = new DecimalFormat("0.0");
									String km = df.format(square);
									// At 100 or more the decimal is dropped: 56.34 gives 56.3公里,
									// 250.0 gives 250公里 (DecimalFormat rounds half-even).
									if (square >= 100) {
										DecimalFormat df1 = new DecimalFormat("0");
										km = "" + Integer.parseInt(df1.format(square));
									}
									else {
										km = df.format(square);
									}
									holder.distanceView.setText(km + "公里");
								} else if (square > 1000 && square <= 10000) {
									DecimalFormat df = new DecimalFormat("0.0");
									// Scaled by a thousand: 5000 gives 5.0千公里.
									String km = df.format(square / 1000);
									if (square / 1000 >= 100) {
										DecimalFormat df1 = new DecimalFormat("0");
										km = "" + Integer.parseInt(df1.format(square / 1000));
									}
									else {
										km = df.format(square / 1000);
									}
									
									holder.distanceView.setText(km + "千公里");
								} else if (square > 10000) {
									DecimalFormat df = new DecimalFormat("0.0");
									// Scaled by ten thousand: 25000 gives 2.5万公里.
									String km = df.format(square / 10000);
									if (square / 10000 >= 100) {
										DecimalFormat df1 = new DecimalFormat("0");
										km = "" + Integer.parseInt(df1.format(square / 10000));
									}
									else {
										km = df.format(square / 10000);
									}
									holder.distanceView.setText(km + "万公里");
								} else if (Double.parseDouble(currentItem.getSearchResultfoDistance()) <= 0) {
									holder.distanceView.setText("附近");
								}
							} else {
								// Each value falls into the first bucket whose range holds it: 75
								// gives <100公里, 300 or more gives >300公里, zero or negative gives
								// the nearby label.
								if (0 < square && square < 50.0) {
									holder.distanceView.setText("<50公里");
								} else if (50.0 <= square && square < 100.0) {
									holder.distanceView.setText("<100公里");
								} else if (100.0 <= square && square < 200.0) {
									holder.distanceView.setText("<200公里");
								} else if (200 <= square && square < 300) {
									holder.distanceView.setText("<300公里");
								} else if (300 <= square) {
									holder.distanceView.setText(">300公里");
								} else if (Double.parseDouble(currentItem.getSearchResultfoDistance()) <= 0) {
									holder.distanceView.setText("附近");
								}
							}
				}
			}
		}

		return convertView;
	}

	/**
	 * Colours only the first occurrence of keyword in red and leaves the text view untouched when
	 * there is none; keyword must be non-null because indexOf throws on null.
	 */
	private void highlightKeyword(TextView textView, String text) {
		int index = text.indexOf(keyword);
		if (index != -1) {
			// Calculate the end of the substring.
			final int end = index + keyword.length();

			SpannableStringBuilder highlightedText = new SpannableStringBuilder(text);
			// Set the highlight color on the matched keyword
			highlightedText.setSpan(new ForegroundColorSpan(Color.RED), index, end,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			textView.setText(highlightedText);
		}
	}

	/**
	 * Parses the publish time as yyyy-MM-dd HH:mm, takes whole days to now, then whole years by
	 * integer division. 1030 days gives 1030 / 365 = 2, so "2". A publish time 100 days ahead
	 * gives -100 / 365 = 0, which is shown as a new company.
	 */
	private String calculateYears(CompanyInfoEntity currentItem) {
		String years = null;
		if (!TextUtils.isEmpty(currentItem.getSearchResultfoPublicYearTime())) {
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			long time = 0;
			// Formatting and reparsing now drops seconds so both dates have the same minute
			// precision.
			String currentTime = df.format(new Date());
			try {
				Date d1;
				Date d2;
				d1 = df.parse(currentItem.getSearchResultfoPublicYearTime());
				d2 = df.parse(currentTime);// 当前系统时间
				// 1000 * 60 * 60 * 24 is 86,400,000 ms per day, which fits in an int without
				// overflow.
				time = (d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24);
				time = time / 365;// 计算的时候如果不足一年则为0
				years = "" + time;
			} catch (ParseException e) {
				// On a parse failure years stays null, which hides the years tag.
				e.printStackTrace();
			}
		}
		return years;
	}

}
