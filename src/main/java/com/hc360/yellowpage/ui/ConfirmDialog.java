/*
 * Custom-styled dialog with a title, a content text and one OK button; a tap on OK is passed to an
 * OnConfirmListener supplied by the caller. onCreate inflates the layout and looks up the three
 * views, and the view fields stay null until then. So setContentStyle, setContent and setTexts
 * need the dialog to be created first, for example by show(). The setters return the dialog so
 * calls can be chained. setContent can also color one substring red.
 */
package com.hc360.yellowpage.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.R;

public class ConfirmDialog extends Dialog {
	/**
	 * ConfirmDialogOkListener reads this when OK is tapped; it stays null until setOnOkListener is
	 * called.
	 */
	OnConfirmListener listener;
	Context context;
	private TextView titleText;
	private TextView contentText;
	private TextView okButton;

	public ConfirmDialog(Context context) {
		super(context, R.style.mycustom_dialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_layout);
		this.titleText = ((TextView) findViewById(R.id.dialog_title_text));
		this.contentText = ((TextView) findViewById(R.id.dialog_content_text));
		this.okButton = ((TextView) findViewById(R.id.dialog_button_ok));
		// A touch outside the dialog cancels it without calling onConfirm, because the listener is
		// reached only through the OK button.
		setCanceledOnTouchOutside(true);
		
		okButton.setOnClickListener(new ConfirmDialogOkListener(this));

	}

	/**
	 * The context parameter is never read; textSize goes to TextView.setTextSize, which takes it
	 * as scaled pixels.
	 */
	public ConfirmDialog setContentStyle(Context context, int textSize,
			int gravity) {
		this.contentText.setTextSize(textSize);
		this.contentText.setGravity(gravity);

		return this;
	}

	public void setOnOkListener(OnConfirmListener listener) {
		this.listener = listener;
	}

	public ConfirmDialog setContent(String content, String highLightText) {
		// Empty content hides the content view instead of leaving a blank area. Otherwise the
		// plain text is set first, and it is replaced by a highlighted copy when highLightText
		// occurs in it.
		if (!content.isEmpty()) {
			contentText.setText(content);
			highlightText(contentText, content, highLightText);
		} else {
			contentText.setVisibility(View.GONE);
		}
		return this;
	}

	public ConfirmDialog setTexts(String content, String titleText,
			String okText) {
		contentText.setText(content);
		this.titleText.setText(titleText);
		okButton.setText(okText);
		return this;
	}

	private void highlightText(TextView textView, String originText,
			String highlightText) {
		// Only the first occurrence is colored. For example, content "pay 10 or 10" with highlight
		// "10" gets red on indices 4 to 6. An empty or missing highlight leaves the plain text as
		// it was set.
		if (!TextUtils.isEmpty(highlightText)) {
			int highlightStartIndex = originText.indexOf(highlightText);
			if (highlightStartIndex == -1)
				return;
			int highlightEndIndex = highlightStartIndex + highlightText.length();
			SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(
					originText);
			ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
			spannableBuilder.setSpan(span, highlightStartIndex,
					highlightEndIndex,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			textView.setText(spannableBuilder);
		}
	}

	/**
	 * Called when the OK button is clicked. The dialog does not dismiss itself on OK, so the
	 * implementation decides whether to close it.
	 */
	public static interface OnConfirmListener {
		public void onConfirm();
	}
	
}
