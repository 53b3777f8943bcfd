/*
 * Shows a two-level category browser: a column of buttons for the entries in the serialized "list"
 * extra and a flow layout of tags for the selected entry. onCreate reads the list, finds the views
 * and calls showCategories(0), which builds every button, selects the first and fills the tags
 * from it. Tapping a button recolors the column and calls showSubItems with that button's index,
 * rebuilding the tags. Tapping a tag opens FindCorpResultActivity with the tag text and a
 * nationwide region, and tapping the search field opens FindCorpActivity. Every button carries
 * CATEGORY_BTN_ID and every tag SUB_ITEM_ID, so onClick dispatches on those ids and reads the
 * index from the view's tag.
 */
package com.hc360.yellowpage.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.FirstModel;
import com.hc360.yellowpage.entity.SearchTypeSubItemEntity;
import com.hc360.yellowpage.view.FlowLayout;

import java.util.ArrayList;

public class NationSpecialMarketDetailActivity extends ActivityBase implements
		View.OnClickListener {
	private ImageButton backBtn;
	private TextView titleView;
	/**
	 * One LayoutParams object shared by every tag added to the flow layout; its margins are set to
	 * 8 before each tag is added.
	 */
	private LinearLayout.LayoutParams subItemParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
	/**
	 * Fixed ids given to every generated button and tag; since they are shared, onClick learns
	 * which button was hit from its tag or text, not from the id.
	 */
	static final int CATEGORY_BTN_ID = 100;
	static final int SUB_ITEM_ID = 101;
	private ArrayList<FirstModel.SecondMode> sMs;
	private ArrayList<FirstModel.ThreedMode> tMs;
	private LinearLayout categoryListLayout;
	private FlowLayout categoryFlowLayout;
	/**
	 * Buttons in the same order as sMs, so position i here matches entry i of the list.
	 */
	private ArrayList<Button> categoryButtons;
	private com.android.volley.RequestQueue requestQueue;
	private Button focusBtn;
	EditText searchEdit;
	private LinearLayout commonBackLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The views looked up below must already be in the content view by the time super.onCreate
		// returns.
		super.onCreate(savedInstanceState);
		categoryButtons = new ArrayList<Button>();
		// Unchecked cast of the "list" extra; showCategories reads element 0, so the list must
		// hold at least one entry.
		sMs = (ArrayList<FirstModel.SecondMode>) this.getIntent()
				.getSerializableExtra("list");
		tMs = new ArrayList<FirstModel.ThreedMode>();

		categoryListLayout = (LinearLayout) findViewById(R.id.category_list_layout);
		categoryFlowLayout = (FlowLayout) findViewById(R.id.category_flow_layout);
		focusBtn = (Button) findViewById(R.id.focus_btn);
		// Making this button focusable and requesting focus keeps initial focus on it rather than
		// on the search field.
		focusBtn.setFocusable(true);
		focusBtn.setFocusableInTouchMode(true);
		focusBtn.requestFocus();
		searchEdit = (EditText) findViewById(R.id.search_et);
		searchEdit.setOnClickListener(this);
		searchEdit.setOnEditorActionListener(new NationSpecialSearchEditorListener(this));
		// Flag 0 builds the category column as well as the first set of tags.
		showCategories(0);
	}

	/**
	 * 显示二级分类目录
	 */
	@SuppressWarnings("deprecation")
	private void showCategories(int flag) {
		// Only flag 0 builds the button column and resets tMs; any other value just appends tags
		// from the current tMs without clearing the flow layout.
		if (flag == 0) {
			for (int i = 0; i < sMs.size(); i++) {
				final Button button = new Button(this);
				button.setId(CATEGORY_BTN_ID);
				button.setText(sMs.get(i).getName());
				button.setOnClickListener(this);
				button.setTextColor(Color.rgb(0, 0, 0));
				button.setTextSize(14);
				// This second color call overrides the black set above, so buttons start with
				// #44515c text.
				button.setTextColor(Color.parseColor("#44515c"));
				// The list index stored as the tag is read back in onClick and passed to
				// showSubItems.
				button.setTag(i);

				categoryListLayout.addView(button, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				// The first button starts selected: blue text, selected background, and its name
				// stored in selectedCategory.
				if (i == 0) {
					selectedCategory = sMs.get(i).getName();
					button.setTextColor(Color.rgb(113, 173, 244));
					button.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.category_btn_selected_bg));
				} else {
					button.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.category_btn_bg));
				}
				categoryButtons.add(button);
			}
			tMs = sMs.get(0).getValue();
		}
		for (int i = 0; i < tMs.size(); i++) {
			subItemParams.setMargins(8, 8, 8, 8);
			View view = LayoutInflater.from(this).inflate(
					R.layout.text_view_flow_layout, null);
			TextView textView = (TextView) view;
			textView.setGravity(Gravity.CENTER);
			textView.setId(SUB_ITEM_ID);
			textView.setText(tMs.get(i).getName());
			textView.setOnClickListener(this);
			categoryFlowLayout.addView(textView, subItemParams);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.nation_special_market_detail, menu);
		return true;
	}

	/**
	 * Static, so the value is shared by every instance of this screen; showCategories resets it to
	 * the first entry's name.
	 */
	private static String selectedCategory = null; // 当前选中的大类名称

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		String oldCategory;
		switch (v.getId()) {
		case CATEGORY_BTN_ID: // 一级列表中间跳转按钮
			// Buttons are matched by text: the tapped button turns blue and its name is stored,
			// while every button with a different text goes back to the plain background and black
			// text.
			for (int i = 0; i < categoryButtons.size(); i++) {
				if (categoryButtons.get(i).getText().equals(((Button) v).getText())) { // 如果是点中的大类按钮，则将其颜色设置为蓝色，同时将其赋值作为全局变量selectedCategory，用来与跳转到列表页所带的关键词进行拼接。
					v.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.category_btn_selected_bg));
					((Button) v).setTextColor(Color.rgb(113, 173, 244));
					selectedCategory = categoryButtons.get(i).getText()
							.toString();
				} else {
					categoryButtons.get(i).setBackgroundDrawable(
							getResources().getDrawable(
									R.drawable.category_btn_bg));
					categoryButtons.get(i).setTextColor(Color.rgb(0, 0, 0));
				}
			}
			showSubItems((Integer) v.getTag()); // 如果是点中的大类标签，则显示小类标签
			break;
		case SUB_ITEM_ID: // 二级跳转按钮，跳转到三级list-页
			// selectedCategory is rebuilt as title + category + ";" + tag, e.g. "X" + "Y" + ";" +
			// "Z" gives "XY;Z", and is restored after startActivity, so the next tap starts again
			// from the bare category name.
			oldCategory = selectedCategory;
			selectedCategory = titleView.getText().toString() + selectedCategory
					+ ";" + ((TextView) v).getText().toString();
			SearchTypeSubItemEntity item = new SearchTypeSubItemEntity();
			// Region handed to the result page: name "全国" (nationwide) with value "中国" (China).
			item.name="全国";
			item.value="中国";
			Intent intent = new Intent(NationSpecialMarketDetailActivity.this, FindCorpResultActivity.class);
			intent.putExtra("type", 0);
			intent.putExtra("searchName",((TextView) v).getText().toString());
			intent.putExtra("resultName",item);
			startActivity(intent);
			selectedCategory = oldCategory;
			break;
		// Both the back layout and the back button simply close the screen.
		case R.id.ll_common_back:
		case R.id.yellow_page_back_btn:
			finish();
			break;
		case R.id.search_et:
			Intent sintent = new Intent(this, FindCorpActivity.class);
			sintent.putExtra("findType", "找企业电话");
			startActivity(sintent);
			break;

		default:
			break;
		}
	}

	/**
	 * 显示小类标签
	 */
	@SuppressWarnings("deprecation")
	private void showSubItems(int flag) {
		// Old tags are removed before the new ones are added, so the flow layout only ever shows
		// the tags of one category.
		categoryFlowLayout.removeAllViewsInLayout(); // 先移除原先所有三级分类目录
		// flag is the tapped button's index into sMs.
		tMs = sMs.get(flag).getValue();
		for (int i = 0; i < tMs.size(); i++) {
			subItemParams.setMargins(8, 8, 8, 8);
			View view = LayoutInflater.from(this).inflate(
					R.layout.text_view_flow_layout, null);
			TextView textView = (TextView) view;
			textView.setGravity(Gravity.CENTER);
			textView.setId(SUB_ITEM_ID);
			textView.setText(tMs.get(i).getName());
			textView.setOnClickListener(this);
			categoryFlowLayout.addView(textView, subItemParams);
		}
	}

	@Override
	void setLayout() {
		setContentView(R.layout.activity_nation_special_market_detail);
	}

	@Override
	void initViews() {
		titleView = (TextView) findViewById(R.id.yellow_page_funcbar_title);
		// The header text comes from the "industryName" extra.
		titleView.setText(this.getIntent().getStringExtra("industryName"));
		backBtn = (ImageButton) findViewById(R.id.yellow_page_back_btn);
		backBtn.setVisibility(View.VISIBLE);
		commonBackLayout = (LinearLayout) findViewById(R.id.ll_common_back);
		commonBackLayout.setOnClickListener(this);
	}

	@Override
	void bindListeners() {
		backBtn.setOnClickListener(this);
	}

	@Override
	void loadData() {

	}
}
