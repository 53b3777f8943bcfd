/*
 * Builds a bottom action sheet: a dialog pinned to the bottom-left corner of the screen with an
 * optional title, a cancel row and a list of text rows, each row with its own click callback.
 * Callers must call createDialog first, because setTitle, setCancelable, setCanceledOnTouchOutside
 * and show all use the views and the Dialog it creates. addSheetItem only records rows, and show
 * turns the recorded rows into TextViews each time it runs. Every mutator returns this, so calls
 * can be chained.
 */
package com.hc360.yellowpage.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hc360.yellowpage.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog {
	private Context context;
	Dialog dialog;
	private TextView txt_title;
	private TextView txt_cancel;
	private LinearLayout lLayout_content;
	private ScrollView sLayout_content;
	private boolean showTitle = false;
	private List<SheetItem> sheetItemList;
	/**
	 * Default display, read in the constructor and used for both the sheet's minimum width and the
	 * half-screen height cap on long lists.
	 */
	private Display display;

	public ActionSheetDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	public ActionSheetDialog createDialog() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.toast_view_actionsheet, null);
		// A minimum width equal to the display width makes the sheet span the full screen width.
		view.setMinimumWidth(display.getWidth());
		sLayout_content = (ScrollView) view
				.findViewById(R.id.sLayout_content);
		lLayout_content = (LinearLayout) view
				.findViewById(R.id.lLayout_content);
		txt_title = (TextView) view.findViewById(R.id.txt_title);
		txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
		// A click on the cancel row is handled by a DismissClickListener that receives this sheet.
		txt_cancel.setOnClickListener(new DismissClickListener(this));

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		// Bottom-left gravity with zero x and y offsets places the window flush against the
		// bottom-left corner.
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		dialogWindow.setAttributes(lp);

		return this;
	}

	public ActionSheetDialog setTitle(String title) {
		// Recorded so addItemViews treats the title as the top of the rounded stack when it picks
		// row backgrounds; txt_title exists only after createDialog.
		showTitle = true;
		txt_title.setVisibility(View.VISIBLE);
		txt_title.setText(title);
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		return this;
	}

	/**
	 * Rows are kept in call order. The list is created on first use, so it stays null until a row
	 * is added.
	 */
	public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listenter) {
		if (sheetItemList == null) {
			sheetItemList = new ArrayList<SheetItem>();
		}
		sheetItemList.add(new SheetItem(strItem, color, listenter));
		return this;
	}

	private void addItemViews() {

		if (sheetItemList == null || sheetItemList.size() <= 0) {
			return;
		}

		int len = sheetItemList.size();
		// Seven or more rows cap the scroll area at half the display height, so the list scrolls
		// within that height; for example, a 1920 px tall display gives 960 px.
		if (len >= 7) {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sLayout_content
					.getLayoutParams();
			layoutParams.height = display.getHeight() / 2;
			sLayout_content.setLayoutParams(layoutParams);
		}

		// i runs from 1 to len rather than from 0. It drives the background choice below and is
		// the index handed to the row's listener, so the first row reports 1.
		for (int i = 1; i <= len; i++) {
			SheetItem sheetItem = sheetItemList.get(i-1);
			String strItem = sheetItem.text;
			SheetItemColor color = sheetItem.color;
			OnSheetItemClickListener listener = sheetItem.listener;
			
			TextView textView = new TextView(context);
			textView.setText(strItem);
			textView.setTextSize(16);
			textView.setGravity(Gravity.CENTER);

			// Backgrounds form one rounded stack. With a title, the title is the top: every row
			// but the last gets the middle shape and the last gets the bottom shape. Without a
			// title, the first row is the top and the last is the bottom, and a lone row gets the
			// single shape. For example, three rows without a title give top, middle, bottom.
			if (len == 1) {
				if (showTitle) {
					textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
				} else {
					textView.setBackgroundResource(R.drawable.actionsheet_single_selector);
				}
			} else {
				if (showTitle) {
					if (i >= 1 && i < len) {
						textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
					} else {
						textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
					}
				} else {
					if (i == 1) {
						textView.setBackgroundResource(R.drawable.actionsheet_top_selector);
					} else if (i < len) {
						textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
					} else {
						textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
					}
				}
			}

			// A null color falls back to Blue. The name is read at draw time, so any setName
			// change is reflected.
			if (color == null) {
				textView.setTextColor(Color.parseColor(SheetItemColor.Blue.getName()));
			} else {
				textView.setTextColor(Color.parseColor(color.getName()));
			}

			float scale = this.context.getResources().getDisplayMetrics().density;
			// Converts 45 dp to pixels, rounded to the nearest pixel: density 2.0 gives 90.5,
			// which the cast turns into 90 px.
			int height = (int) (45 * scale + 0.5f);

			textView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, height));
			textView.setOnClickListener(new SheetItemClickListener(this, listener, i));
			lLayout_content.addView(textView);
		}
	}

	public void show() {
		// Old rows are removed before rebuilding, so calling show again after more addSheetItem
		// calls does not duplicate rows.
		lLayout_content.removeAllViews();
		addItemViews();
		dialog.show();
	}
	
	public class SheetItem {
		OnSheetItemClickListener listener;
		SheetItemColor color;
		String text;
		public SheetItem(String text,SheetItemColor color,OnSheetItemClickListener l) {
			this.listener=l;
			this.text=text;
			this.color=color;
		}
	}

	public interface OnSheetItemClickListener {
		void onItemClick(int which);
	}

	/**
	 * Text colors are stored as hex strings and parsed with Color.parseColor. setName changes the
	 * enum constant itself, so the change affects every sheet in the process.
	 */
	public enum SheetItemColor {
		Blue("#666666"), Red("#FD4A2E");

		private String name;

		private SheetItemColor(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
