/*
 * Text span that forwards clicks to the listener passed at construction. It draws its text in the
 * paint's link colour, without the underline ClickableSpan normally adds.
 */
package com.hc360.yellowpage.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class LinkClickSpan extends ClickableSpan implements View.OnClickListener {

	private final View.OnClickListener clickListener;

	public LinkClickSpan(View.OnClickListener listener) {
		clickListener = listener;
	}

	@Override
	public void onClick(View view) {
		clickListener.onClick(view);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false); 
	}

}
